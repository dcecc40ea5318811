// Replaces the SmartFox client library (written from the client's calls): joins a room by name.
package sfs2x.client.requests;

public class JoinRoomRequest extends BaseRequest {

    public JoinRoomRequest(String roomName, String password, Integer roomIdToLeave, boolean asSpectator) {
        super("joinRoom");
        put("roomName", roomName);
        put("password", password);
        put("roomIdToLeave", roomIdToLeave);
        put("asSpectator", Boolean.valueOf(asSpectator));
    }
}
