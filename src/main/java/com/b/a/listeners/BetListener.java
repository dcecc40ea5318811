package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * backButton is toggled on press and again on release, so it returns to its starting state. The
 * room is left only on release.
 */
class BetListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	BetListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.backButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.backButton.toggle();
		super.touchUp(event, x, y, pointer, button);
		GameState.app.getTableView().onSecondaryAction();
	}
}
