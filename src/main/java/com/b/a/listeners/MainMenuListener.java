/*
 * Starts the game when the start button is released. The release handler restores the button's
 * toggle state, lets the gesture listener finish its own touch-up handling, and then asks
 * GameState.app to send the start request. Pressing alone changes only the button's look.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * startGameButton flips on press and flips back on release. The game is started only
 * after release.
 */
class MainMenuListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	MainMenuListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.startGameButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.startGameButton.toggle();
		super.touchUp(event, x, y, pointer, button);
		GameState.app.sendStartGame();
	}
}
