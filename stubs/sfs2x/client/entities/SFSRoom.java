// Replaces the SmartFox client library (written from the client's calls): a room the client knows.
package sfs2x.client.entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sfs2x.client.core.RoomInfo;

/** One object per id, kept by SFSRoomManager and updated in place from what the server sends. */
public class SFSRoom implements Room {

    private final int id;
    private final SFSUserManager userManager;
    private volatile String name;
    private volatile String groupId;
    private volatile boolean game;
    private volatile int maxUsers;
    private volatile boolean passwordProtected;
    private volatile List<Integer> userIds = new ArrayList<>();
    private volatile Map<String, Variable> variables = new HashMap<>();

    public SFSRoom(int id, SFSUserManager userManager) {
        this.id = id;
        this.userManager = userManager;
    }

    /** Takes the settings, user ids and variables the server sent. */
    public void update(RoomInfo info) {
        name = info.name;
        groupId = info.groupId;
        game = info.game;
        maxUsers = info.maxUsers;
        passwordProtected = info.passwordProtected;
        userIds = new ArrayList<>(info.userIds);
        variables = Variable.of(info.variables);
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isGame() {
        return game;
    }

    @Override
    public boolean isPasswordProtected() {
        return passwordProtected;
    }

    @Override
    public int getMaxUsers() {
        return maxUsers;
    }

    @Override
    public int getUserCount() {
        return game ? getPlayerList().size() : getUserList().size();
    }

    @Override
    public int getSpectatorCount() {
        if (!game) {
            return 0;
        }
        return getUserList().size() - getPlayerList().size();
    }

    @Override
    public List<User> getUserList() {
        List<User> users = new ArrayList<>();
        for (Integer userId : userIds) {
            User user = userManager.getUserById(userId);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    @Override
    public List<User> getPlayerList() {
        List<User> players = new ArrayList<>();
        for (User user : getUserList()) {
            if (user.isPlayer()) {
                players.add(user);
            }
        }
        return players;
    }

    @Override
    public Variable getVariable(String name) {
        return variables.get(name);
    }

    @Override
    public String toString() {
        return "Room(" + id + ", " + name + ")";
    }
}
