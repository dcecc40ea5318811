package app.events;

import com.melsaro.dialog.ContinuePlayDialog;
import com.melsaro.ui.GameState;

/**
 * message task
 */
class ShowDialogTask implements Runnable {
    final SmartFoxHandler owner;
    private final String message;

    /**
     * Needs tableScreen to be set. The dialog is shown on its stage and kept in the assets' dialog
     * field.
     */
    ShowDialogTask(SmartFoxHandler handler, String message) {
        owner = handler;
        this.message = message;
    }

    public void run() {// shows the message in a dialog on the table screen
        GameState.app.game.getAssets().dialog = new ContinuePlayDialog(message)
                .show(owner.tableScreen.getStage());
    }
}
