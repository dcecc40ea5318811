// Replaces the SmartFox client library (written from the client's calls): a chat line to the last joined room.
package sfs2x.client.requests;

public class PublicMessageRequest extends BaseRequest {

    public PublicMessageRequest(String message) {
        super("publicMessage");
        put("message", message);
    }
}
