/*
 * Runs isItMe on the given user and drops the boolean it returns; nothing here uses the answer.
 */
package app.events;

import sfs2x.client.entities.User;

class UserCheckTask implements Runnable {
    final SmartFoxHandler owner;
    private final User user;

    UserCheckTask(SmartFoxHandler smartFoxHandler, User checkedUser) {
        owner = smartFoxHandler;
        user = checkedUser;
    }

    public void run() {
        user.isItMe();
    }
}
