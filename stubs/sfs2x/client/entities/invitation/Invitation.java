// Replaces the SmartFox client library (written from the client's calls): an invitation from another user.
package sfs2x.client.entities.invitation;

import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.entities.User;

public class Invitation {

    private final User inviter;
    private final ISFSObject params;
    private final int secondsForAnswer;

    public Invitation(User inviter, ISFSObject params, int secondsForAnswer) {
        this.inviter = inviter;
        this.params = params;
        this.secondsForAnswer = secondsForAnswer;
    }

    public User getInviter() {
        return inviter;
    }

    public ISFSObject getParams() {
        return params;
    }

    public int getSecondsForAnswer() {
        return secondsForAnswer;
    }
}
