// Replaces the SmartFox client library (written from the client's calls): a request SmartFox.send takes.
package sfs2x.client.requests;

import sfs2x.client.core.Message;

public abstract class BaseRequest {

    private final Message message;

    protected BaseRequest(String type) {
        message = new Message(type);
    }

    protected void put(String key, Object value) {
        message.args.put(key, value);
    }

    /** The packet that goes to the server. */
    public Message toMessage() {
        return message;
    }
}
