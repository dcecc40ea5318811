/*
 * Handles the avatar dialog's Ok click by making panels of the current screen visible again. It
 * compares the game's active screen with the lobby screen and the statement screen and acts on
 * whichever matches. On the lobby it also clears the selected user and the chat partner. When a
 * table screen exists, it also unchecks that view's status button and shows its chat.
 */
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
          // This is an identity comparison, so the block runs only when the lobby screen object
          // itself is the game's current screen.
          if (GameState.app.game.getScreen() == GameState.app.lobbyScreen) {
				
				GameState.app.lobbyScreen.topBar.setVisible(true);
				GameState.app.lobbyScreen.footerBar.setVisible(true);
				GameState.app.lobbyScreen.playerInfoPanel.setVisible(true);
				GameState.app.lobbyScreen.roomListPanel.setVisible(true);
				GameState.selectedUserName = "";
				GameState.chatPartner ="";
				// Runs only when a table screen has been created; the status button is unchecked
				// before the chat is shown on that table screen.
				if (GameState.app.tableScreen != null) {
					GameState.app.getTableView().statusButton.setChecked(false);
					TableLayout.showChat(GameState.app.tableScreen);
				}
			}
			// These checks run in order within one click. With both steps done, step two is shown
			// and then hidden again, ending on the card detail.
			if (GameState.app.game.getScreen() == GameState.app.statementScreen) {
				// Makes the game layout visible first, so the row-selection checks below start
				// from a shown layout whatever its earlier state.
				if (!GameState.app.statementScreen.gameLayout.isVisible())
					GameState.app.statementScreen.gameLayout.setVisible(true);
				if (GameState.app.statementScreen.gameLayout.midPanel.rowSelected) {
					GameState.app.statementScreen.lobbyContentPanel.setVisible(true);
					GameState.app.statementScreen.gameLayout.setVisible(false);
				}
				if (GameState.app.statementScreen.lobbyContentPanel.footerPanel.rowSelected) {
					GameState.app.statementScreen.topGroup.setVisible(true);
					GameState.app.statementScreen.leftGroup.setVisible(true);
					GameState.app.statementScreen.bottomGroup.setVisible(true);
					GameState.app.statementScreen.rightGroup.setVisible(true);
					GameState.app.statementScreen.bottomLeftGroup.setVisible(true);
					GameState.app.statementScreen.lobbyContentPanel.setVisible(false);

				}
			}
    }

}
