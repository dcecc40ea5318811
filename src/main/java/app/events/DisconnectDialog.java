package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

/**
 * Shows the disconnect notice on whichever of the lobby or table screens is active. On any other
 * screen nothing is shown.
 */
class DisconnectDialog implements Runnable {
	final SmartFoxHandler controller;

    DisconnectDialog( final SmartFoxHandler handler) {
		this.controller = handler;
	}

    @Override
	public void run() {
    	if (controller.game.getScreen() == controller.lobbyScreen) {
			GameState.app.game.getAssets().dialog = new ErrorDialog( "Ngắt kết nối", true, false, controller.lobbyScreen ).show(controller.lobbyScreen.getStage());
		}else if (controller.game.getScreen() == controller.tableScreen) {
			GameState.app.game.getAssets().dialog = new ErrorDialog( "Ngắt kết nối", true, false, controller.tableScreen ).show(controller.tableScreen.getStage());
		}
	}

}
