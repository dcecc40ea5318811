// Replaces the SmartFox client library (written from the client's calls): the packet both ends
// write to the socket with Java object serialization.
package sfs2x.client.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client to server: type is the request ("login", "joinRoom", "extension", "publicMessage",
 * "privateMessage", "logout") and args its fields. Server to client: the state changes are applied
 * to the user and room managers first, then the event named by type (if any) is dispatched with
 * args. A UserInfo or RoomInfo found in args (or in a list in args) is applied and replaced by the
 * managed User or Room object.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    public String type;
    public Map<String, Object> args = new HashMap<>();
    public List<UserInfo> users = new ArrayList<>();
    public List<RoomInfo> rooms = new ArrayList<>();
    public List<Integer> goneUsers = new ArrayList<>();
    public List<Integer> goneRooms = new ArrayList<>();
    /** Id of the receiving user, set with the login event; null leaves it unchanged. */
    public Integer mySelf;
    /** Id of the room just joined, set before roomJoin is dispatched; null leaves it unchanged. */
    public Integer joinedRoom;
    /** Why the server is about to close the connection ("kick", "ban", "idle"). */
    public String closeReason;

    public Message() {
    }

    public Message(String type) {
        this.type = type;
    }

    public Message arg(String key, Object value) {
        args.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return type + " " + args;
    }
}
