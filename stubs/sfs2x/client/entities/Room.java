// Replaces the SmartFox client library (written from the client's calls): a room the client knows.
package sfs2x.client.entities;

import java.util.List;

public interface Room {

    int getId();

    String getName();

    boolean isGame();

    boolean isPasswordProtected();

    int getMaxUsers();

    int getUserCount();

    int getSpectatorCount();

    /** A new list on every call, so the caller may change it. */
    List<User> getUserList();

    /** A new list on every call, so the caller may change it. */
    List<User> getPlayerList();

    /** The variable, or null when the room has none of that name. */
    Variable getVariable(String name);
}
