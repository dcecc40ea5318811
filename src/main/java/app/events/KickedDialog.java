package app.events;

import com.b.a.screens.BaseScreen;
import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

class KickedDialog implements Runnable {
	final SmartFoxHandler controller;

    KickedDialog( final SmartFoxHandler handler) {
		this.controller = handler;
	}

    @Override
	public void run() {
    		// The kicked notice is stored as the current dialog and shown on the screen in view.
    		GameState.app.game.getAssets().dialog = new ErrorDialog( "Mời bạn ra khỏi phòng", false, true, controller.tableScreen ).show(((BaseScreen) controller.game.getScreen()).getStage());
	}

}
