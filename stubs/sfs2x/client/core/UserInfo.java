// Replaces the SmartFox client library (written from the client's calls): what the server sends
// about a user; the client's user manager applies it to its one User object for that id.
package sfs2x.client.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    /** Above zero when the user is a player (seated) at its game room, else a spectator. */
    public int playerId;
    /** All the user's variables: Integer, String, Double or Boolean values. */
    public Map<String, Object> variables = new HashMap<>();
}
