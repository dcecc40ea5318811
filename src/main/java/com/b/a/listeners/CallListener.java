package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * readyButton is toggled on press and again on release, so it ends as it began. Ready is sent only
 * on release.
 */
class CallListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	CallListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.readyButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		lobbyAssets.readyButton.toggle();
		GameState.app.sendImReady();
	}
}
