/*
 * Shows an exit confirmation dialog on release, on the stage of whichever screen is current.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.dialog.ExitConfirmDialog;
import com.melsaro.ui.GameState;

class OpenChooserListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	OpenChooserListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchDown(event, x, y, pointer, button);
		// Toggled on press and back on release, so the exit button looks pressed only while held.
		lobbyAssets.exitButton.toggle();
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		lobbyAssets.exitButton.toggle();
		// Only the login and lobby screens are handled; on any other screen nothing opens and
		// lobbyAssets.dialog keeps its old value.
		if (GameState.app.game.getScreen() == GameState.app.loginScreen) {
			lobbyAssets.dialog = new ExitConfirmDialog().show(GameState.app.loginScreen.getStage());
		} else if (GameState.app.game.getScreen() == GameState.app.lobbyScreen) {
			lobbyAssets.dialog = new ExitConfirmDialog().show(GameState.app.lobbyScreen.getStage());
		}
	}
}
