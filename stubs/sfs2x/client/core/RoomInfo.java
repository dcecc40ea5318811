// Replaces the SmartFox client library (written from the client's calls): what the server sends
// about a room; the client's room manager applies it to its one Room object for that id.
package sfs2x.client.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public String groupId;
    public boolean game;
    public int maxUsers;
    public boolean passwordProtected;
    /** Ids of the users in the room; their UserInfo travels in the same message. */
    public List<Integer> userIds = new ArrayList<>();
    /** All the room's variables: Integer, String, Double or Boolean values. */
    public Map<String, Object> variables = new HashMap<>();
}
