/*
 * Opens the create-room dialog over a blur image on the lobby stage when the create button is
 * released; the button toggles on press and back on release.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

class ReturnToLobbyListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	ReturnToLobbyListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchDown(event, x, y, pointer, button);
		lobbyAssets.createButton.toggle();
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		lobbyAssets.createButton.toggle();
		// The blur image is added first because scene2d draws later-added actors on top, so the
		// dialog sits above it.
		GameState.app.lobbyScreen.getStage().addActor(lobbyAssets.blurImage);
		GameState.app.lobbyScreen.getStage().addActor(GameState.app.lobbyScreen.createRoomDialog);
	}
}
