// Replaces the SmartFox client library (written from the client's calls): a user the client knows.
package sfs2x.client.entities;

public interface User {

    int getId();

    String getName();

    boolean isItMe();

    boolean isPlayer();

    /** The variable, or null when the user has none of that name. */
    Variable getVariable(String name);
}
