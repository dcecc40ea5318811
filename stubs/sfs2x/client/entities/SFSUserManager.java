// Replaces the SmartFox client library (written from the client's calls): the users the client knows.
package sfs2x.client.entities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sfs2x.client.core.UserInfo;

public class SFSUserManager {

    private final Map<Integer, SFSUser> users = new ConcurrentHashMap<>();

    /** The one User object for the id, or null when the id is unknown. */
    public User getUserById(int id) {
        return users.get(id);
    }

    /** Creates the user on first sight and updates the same object afterwards. */
    public SFSUser apply(UserInfo info) {
        SFSUser user = users.computeIfAbsent(info.id, id -> new SFSUser(id, info.name));
        user.update(info);
        return user;
    }

    public void remove(int id) {
        users.remove(id);
    }
}
