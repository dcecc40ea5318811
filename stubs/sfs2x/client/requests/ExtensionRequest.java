// Replaces the SmartFox client library (written from the client's calls): a command for the server's game extension.
package sfs2x.client.requests;

import com.smartfoxserver.v2.entities.data.ISFSObject;

public class ExtensionRequest extends BaseRequest {

    public ExtensionRequest(String cmd, ISFSObject params) {
        super("extension");
        put("cmd", cmd);
        put("params", params);
    }
}
