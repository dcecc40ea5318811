// Replaces the SmartFox client library (written from the client's calls): a user the client knows.
package sfs2x.client.entities;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.UserInfo;

/** One object per id, kept by SFSUserManager and updated in place from what the server sends. */
public class SFSUser implements User {

    private final int id;
    private volatile String name;
    private volatile int playerId;
    private volatile boolean itMe;
    private volatile Map<String, Variable> variables = new HashMap<>();

    public SFSUser(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Takes the name, player state and variables the server sent. */
    public void update(UserInfo info) {
        name = info.name;
        playerId = info.playerId;
        variables = Variable.of(info.variables);
    }

    public void setItMe(boolean itMe) {
        this.itMe = itMe;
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
    public boolean isItMe() {
        return itMe;
    }

    @Override
    public boolean isPlayer() {
        return playerId > 0;
    }

    @Override
    public Variable getVariable(String name) {
        return variables.get(name);
    }

    @Override
    public String toString() {
        return "User(" + id + ", " + name + ")";
    }
}
