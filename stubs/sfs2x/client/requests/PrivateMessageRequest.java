// Replaces the SmartFox client library (written from the client's calls): a chat line to one user.
package sfs2x.client.requests;

public class PrivateMessageRequest extends BaseRequest {

    public PrivateMessageRequest(String message, int recipientId) {
        super("privateMessage");
        put("message", message);
        put("recipient", Integer.valueOf(recipientId));
    }
}
