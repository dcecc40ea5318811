/*
 * Switches the game to a new StatementScreen when the log button is released, passing the lobby's
 * game and the string "State". The log button toggles on press and back on release, so it appears
 * pressed only while held.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.screens.StatementScreen;
import com.melsaro.ui.GameState;

class OpenStateListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	OpenStateListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchDown(event, x, y, pointer, button);
		lobbyAssets.logButton.toggle();
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		lobbyAssets.logButton.toggle();
		// A new screen object is built on every release.
		GameState.app.lobbyScreen.getGame().setScreen(new StatementScreen(GameState.app.lobbyScreen.getGame(), "State"));
	}
}
