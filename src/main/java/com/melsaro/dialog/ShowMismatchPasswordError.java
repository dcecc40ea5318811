/*
 * Reopens the change-password form with a "passwords do not match" message. The new form is stored
 * as the shared assets dialog and shown on the lobby stage, and nothing is shown when there is no
 * lobby screen.
 */
package com.melsaro.dialog;

import com.melsaro.ui.GameState;

class ShowMismatchPasswordError implements Runnable {
	final ChangePasswordListener owner;

	 ShowMismatchPasswordError(ChangePasswordListener changePasswordListener) {
		owner = changePasswordListener;
	}

    @Override
    public void run() {
  	  	if(GameState.app.lobbyScreen != null){
  	  	  GameState.app.game.getAssets().dialog = new ChangePasswordDialog("Không khớp pass");
	      GameState.app.game.getAssets().dialog.show(GameState.app.lobbyScreen.getStage());

  	  	}
    }
}
