package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.hud.layout.TableLayout;
import com.melsaro.ui.GameState;

class AvatarOkListener extends ClickListener {
	final AvatarDialog owner;

	AvatarOkListener(AvatarDialog avatarDialog) {
		owner = avatarDialog;
	}

    @Override
    public void clicked(InputEvent event, float x, float y) {
          // Only the screen currently shown is restored. On any other screen a click does nothing
          // beyond the dialog hiding itself.
          if (GameState.app.game.getScreen() == GameState.app.lobbyScreen) {
				
				GameState.app.lobbyScreen.createButton.setVisible(true);
				GameState.app.lobbyScreen.joinButton.setVisible(true);
				GameState.app.lobbyScreen.viewAllButton.setVisible(true);
				GameState.app.lobbyScreen.exitButton.setVisible(true);
				// Leaving the avatar dialog from the lobby also drops any pending chat text and
				// avatar choice.
				GameState.chatText = "";
				GameState.pendingAvatar ="";
				if (GameState.app.tableScreen != null) {
					GameState.app.getTableView().actions.setEnabled(false);
					TableLayout.showActions(GameState.app.tableScreen);
				}
			}
			// These checks run in order within one click. With both steps done, step two is shown
			// and then hidden again, ending on the login fields.
			if (GameState.app.game.getScreen() == GameState.app.loginScreen) {
				if (!GameState.app.loginScreen.stepOne.isVisible())
					GameState.app.loginScreen.stepOne.setVisible(true);
				if (GameState.app.loginScreen.stepOne.selection.done) {
					GameState.app.loginScreen.stepTwo.setVisible(true);
					GameState.app.loginScreen.stepOne.setVisible(false);
				}
				if (GameState.app.loginScreen.stepTwo.selection.done) {
					GameState.app.loginScreen.loginField.setVisible(true);
					GameState.app.loginScreen.passField.setVisible(true);
					GameState.app.loginScreen.registerButton.setVisible(true);
					GameState.app.loginScreen.guestButton.setVisible(true);
					GameState.app.loginScreen.helpButton.setVisible(true);
					GameState.app.loginScreen.stepTwo.setVisible(false);

				}
			}
    }

}
