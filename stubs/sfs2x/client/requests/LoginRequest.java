// Replaces the SmartFox client library (written from the client's calls): logs in to a zone.
package sfs2x.client.requests;

public class LoginRequest extends BaseRequest {

    public LoginRequest(String userName, String password, String zoneName) {
        super("login");
        put("userName", userName);
        put("password", password);
        put("zoneName", zoneName);
    }
}
