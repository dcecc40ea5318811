package app.events;

import com.melsaro.dialog.MessageDialog2;
import com.melsaro.ui.GameState;

class BannedDialog implements Runnable {
	final SmartFoxHandler controller;

    BannedDialog( final SmartFoxHandler handler) {
		this.controller = handler;
	}

    @Override
	public void run() {
    		// The ban notice is built and stored as the current dialog; show() is not called here.
    		GameState.app.game.getAssets().dialog = new MessageDialog2( "Bạn đã bị ban", false, true, controller.tableScreen);
	}

}
