package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * flushButton is toggled on press and again on release, so it ends as it began. Sorting by suit
 * fires only on release.
 */
class SitOutListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	SitOutListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.flushButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.flushButton.toggle();
		super.touchUp(event, x, y, pointer, button);
		GameState.app.getTableView().sortCardsBySuit();
	}
}
