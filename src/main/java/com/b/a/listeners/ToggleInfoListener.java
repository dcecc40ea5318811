/*
 * Opens or closes a list panel on the table view when the message button is pressed, choosing by
 * its checked state after toggling. Opening hides the chat widgets, the left seat panel, the game
 * info and the side drawer, then adds a fresh ListScreenPanel. Closing hides that panel and shows
 * the chat again.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;
import com.melsaro.ui.ListScreenPanel;

class ToggleInfoListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	ToggleInfoListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.messageButton.toggle();
		super.touchDown(event, x, y, pointer, button);
		if (lobbyAssets.messageButton.isChecked()) {
			GameState.app.getTableView().sendButton.setVisible(false);
			GameState.app.getTableView().chatScroll.setVisible(false);
			GameState.app.getTableView().chatField.setVisible(false);
			if (GameState.app.getTableView().leftSeatPanel.isVisible()) {
				GameState.app.getTableView().leftSeatPanel.setVisible(false);
				GameState.app.getTableView().statusButton.setChecked(false);
				GameState.app.getTableView().leftSeatPanel.footerPanel.rows.clear();
			}
			// gameInfo is removed and nulled, so ToggleDrawerListener's null check skips it later.
			if (GameState.app.getTableView().gameInfo != null) {
				GameState.app.getTableView().gameInfo.remove();
				GameState.app.getTableView().gameInfo = null;
			}
			// close the side drawer before showing the list panel
			GameState.app.game.getAssets().rightPanel.addAction(Actions.moveTo(ScreenScale.screenWidth, 0.0f, 0.4f));
			GameState.app.game.getAssets().menuButton.addAction(Actions.moveTo(ScreenScale.screenWidth - GameState.app.game.getAssets().menuButton.getWidth(), GameState.app.game.getAssets().menuButton.getY(), 0.4f));
			// Unchecking the menu button keeps it in step with the closed drawer, so the next
			// drawer press toggles it to checked and opens the drawer.
			GameState.app.game.getAssets().menuButton.setChecked(false);
			// A panel left from an earlier open leaves the stage before the new one takes its place.
			if (GameState.app.getTableView().rightSeatPanel != null) {
				GameState.app.getTableView().rightSeatPanel.remove();
			}
			// A new panel is built on every open and kept in rightSeatPanel for the closing branch
			// and for ToggleDrawerListener.
			final ListScreenPanel panel = new ListScreenPanel(GameState.app.getTableView());
			GameState.app.getTableView().rightSeatPanel = panel;
			GameState.app.getTableView().getStage().addActor(GameState.app.getTableView().rightSeatPanel);
		} else {
			// Closing only hides the list panel. It stays on the stage and in rightSeatPanel until
			// the next open removes and replaces it.
			GameState.app.getTableView().rightSeatPanel.setVisible(false);
			// The chat widgets hidden when opening are restored here.
			GameState.app.getTableView().sendButton.setVisible(true);
			GameState.app.getTableView().chatScroll.setVisible(true);
			GameState.app.getTableView().chatField.setVisible(true);
		}
	}
}
