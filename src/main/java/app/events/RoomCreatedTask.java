package app.events;

import com.melsaro.ui.GameState;

/**
 * Shows the table screen once this client's new room is made and clears the pending request. The stand-up button is
 * added only if absent.
 */
class RoomCreatedTask implements Runnable {
    final SmartFoxHandler owner;

    RoomCreatedTask(SmartFoxHandler smartFoxHandler) {
        owner = smartFoxHandler;
    }

    public void run() {
        owner.game.setScreen(owner.tableScreen);
        GameState.pendingRequest = "";
        owner.getTableView().addActorIfAbsent("standupButton",
                GameState.app.game.getAssets().standupButton);
        GameState.app.getTableView().deckBar.refreshTempBalance();
        GameState.busy = true;
    }
}
