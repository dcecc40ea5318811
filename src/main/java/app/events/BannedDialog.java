package app.events;

import com.b.a.screens.BaseScreen;
import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

class BannedDialog implements Runnable {
	final SmartFoxHandler controller;

    BannedDialog( final SmartFoxHandler handler) {
		this.controller = handler;
	}

    @Override
	public void run() {
    		// The ban notice is stored as the current dialog and shown on the screen in view.
    		GameState.app.game.getAssets().dialog = new ErrorDialog( "Bạn đã bị ban", false, true, controller.tableScreen).show(((BaseScreen) controller.game.getScreen()).getStage());
	}

}
