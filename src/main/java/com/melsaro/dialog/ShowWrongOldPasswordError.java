/*
 * Reopens the change-password form with an "old password is incorrect" message. The new form is
 * stored as the shared assets dialog and shown on the lobby stage, and nothing is shown when there
 * is no lobby screen.
 */
package com.melsaro.dialog;

import com.melsaro.ui.GameState;

class ShowWrongOldPasswordError implements Runnable {
	final ChangePasswordListener owner;

	 ShowWrongOldPasswordError(ChangePasswordListener changePasswordListener) {
		owner = changePasswordListener;
	}

    @Override
    public void run() {
  	  	if(GameState.app.lobbyScreen != null){
  	  	  GameState.app.game.getAssets().dialog = new ChangePasswordDialog("Password cũ không chính xác");
	      GameState.app.game.getAssets().dialog.show(GameState.app.lobbyScreen.getStage());

  	  	}
    }
}
