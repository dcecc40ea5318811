/*
 * Marks a seat as ready with status 3 and attaches the joining user to it. When that user is the
 * local client, it adds the ready button if absent, plays the ready sound and sets GameState.busy.
 * In mode 1 it also removes the stand-up and back buttons. Afterwards it moves the crown to the
 * room owner's seat when that seat has changed.
 */
package app.events;

import com.melsaro.ui.GameState;
import com.melsaro.game.PokerTable;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

class ImReadyTask implements Runnable {
    final SmartFoxHandler owner;
    private final int seatId;
    private final User user;
    private final Room room;

    ImReadyTask(SmartFoxHandler smartFoxHandler, int seat, User joiningUser, Room currentRoom) {
        owner = smartFoxHandler;
        seatId = seat;
        user = joiningUser;
        room = currentRoom;
    }

    public void run() {
        GameState.getSeat(seatId).updateStatus(3);
        // Button, sound and busy changes apply only when the ready user is this client.
        if (user.isItMe()) {
            owner.getTableView().addActorIfAbsent("readyButton",
                    GameState.app.game.getAssets().readyButton);
            if (PokerTable.mode == 1) {
                owner.getTableView().removeActor(GameState.app.game.getAssets().standupButton);
                owner.getTableView().removeActor(GameState.app.game.getAssets().backButton);
            }
            GameState.app.game.getAssets().readySound.play();
            GameState.busy = true;
        }
        // The user is attached after the status update and before the crown check, so the seat
        // holds the new user whichever branch ran.
        GameState.getSeat(seatId).setUser(user);
        // Owner id -1 means no owner. The crown moves only when the owner's seat is not -1 and
        // differs from GameState.crownSeatId.
        int ownerId = room.getVariable("owner").getIntValue();
        if (ownerId != -1) {
            User ownerUser = owner.smartFox.getUserManager().getUserById(ownerId);
            if (ownerUser != null) {
                // If the owner has no seatId variable, getIntValue is called on null and the task
                // stops before moving the crown.
                int ownerSeatId = ownerUser.getVariable("seatId").getIntValue();
                if (GameState.crownSeatId != ownerSeatId && ownerSeatId != -1) {
                    GameState.getSeat(ownerSeatId).showCrown();
                    GameState.crownSeatId = ownerSeatId;
                }
            }
        }
    }
}
