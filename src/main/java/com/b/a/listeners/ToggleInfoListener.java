package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;
import com.melsaro.ui.ListScreenPanel;

/**
 * This acts on press. messageButton is toggled first, and its new state decides between opening
 * the list panel and restoring the chat controls.
 */
class ToggleInfoListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	ToggleInfoListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.messageButton.toggle();
		super.touchDown(event, x, y, pointer, button);
		if (lobbyAssets.messageButton.isOn()) {
			GameState.app.getGameScreen().sendButton.setVisible(false);
			GameState.app.getGameScreen().chatScroll.setVisible(false);
			GameState.app.getGameScreen().chatField.setVisible(false);
			if (GameState.app.getGameScreen().leftSeatPanel.isVisible()) {
				GameState.app.getGameScreen().leftSeatPanel.setVisible(false);
				// Closing the left seat panel also resets statusButton and drops its entries.
				GameState.app.getGameScreen().statusButton.setOn(false);
				GameState.app.getGameScreen().leftSeatPanel.seatBody.seatEntries.clear();
			}
			if (GameState.app.getGameScreen().gameInfo != null) {
				GameState.app.getGameScreen().gameInfo.remove();
				// This is nulled so the null check in ToggleDrawerListener skips it.
				GameState.app.getGameScreen().gameInfo = null;
			}
			// close the side drawer before showing the list panel
			GameState.app.assetLoader.getLobbyAssets().rightPanel.addAction(Actions.moveTo(ScreenScale.screenWidth, 0.0f, 0.4f));
			GameState.app.assetLoader.getLobbyAssets().menuButton.addAction(Actions.moveTo(ScreenScale.screenWidth - 11.0f, GameState.app.assetLoader.getLobbyAssets().menuButton.getY(), 0.4f));
			// Turning menuButton off means the next drawer press opens the drawer again.
			GameState.app.assetLoader.getLobbyAssets().menuButton.setOn(false);
			final ListScreenPanel panel = new ListScreenPanel(GameState.app.getGameScreen());
			GameState.app.getGameScreen().rightSeatPanel = panel;
			GameState.app.getGameScreen().getStage().addActor(GameState.app.getGameScreen().rightSeatPanel);
		} else {
			// Closing only hides the list panel. It stays on the stage and in rightSeatPanel until
			// the next open replaces it.
			GameState.app.getGameScreen().rightSeatPanel.setVisible(false);
			GameState.app.getGameScreen().sendButton.setVisible(true);
			GameState.app.getGameScreen().chatScroll.setVisible(true);
			GameState.app.getGameScreen().chatField.setVisible(true);
		}
	}
}
