package app.events;

import com.melsaro.dialog.MessageDialog2;
import com.melsaro.ui.GameState;

class KickedDialog implements Runnable {
	final SmartFoxHandler controller;

    KickedDialog( final SmartFoxHandler handler) {
		this.controller = handler;
	}

    @Override
	public void run() {
    		// The kicked notice is built and stored as the current dialog; show() is not called
    		// here.
    		GameState.app.game.getAssets().dialog = new MessageDialog2( "Mời bạn ra khỏi phòng", false, true, controller.tableScreen );
	}

}
