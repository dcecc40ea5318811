package app.events;

import com.melsaro.ui.GameState;

/**
 * Returns to the table screen after standing up and clears the pending request. The stand-up button is
 * added only if absent.
 */
class StandUpTask implements Runnable {
    final SmartFoxHandler owner;

    StandUpTask(SmartFoxHandler smartFoxHandler) {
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
