// Replaces the SmartFox client library (written from the client's calls): logs out of the zone.
package sfs2x.client.requests;

public class LogoutRequest extends BaseRequest {

    public LogoutRequest() {
        super("logout");
    }
}
