/*
 * Opens the full-screen user list over the lobby on release, hiding the room list and player info
 * panels beneath it.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.FullScreenPanel;
import com.melsaro.ui.GameState;

class NewGameListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	NewGameListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchDown(event, x, y, pointer, button);
		// Toggled on press and back on release, so the lobby button looks pressed only while held.
		lobbyAssets.lobbyButton.toggle();
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		lobbyAssets.lobbyButton.toggle();
		GameState.app.lobbyScreen.roomListPanel.setVisible(false);
		GameState.app.lobbyScreen.playerInfoPanel.setVisible(false);
		// CloseOverlayListener and TogglePanelListener read this flag to decide whether
		// userListPanel must be removed.
		GameState.app.lobbyScreen.overlayShown = true;
		final FullScreenPanel overlay = new FullScreenPanel(GameState.app.lobbyScreen);
		// Each release builds a new panel and stores it in userListPanel.
		GameState.app.lobbyScreen.userListPanel = overlay;
		GameState.app.lobbyScreen.getStage().addActor(GameState.app.lobbyScreen.userListPanel);
	}
}
