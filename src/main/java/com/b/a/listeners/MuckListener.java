package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * straightButton is toggled on press and again on release, so it ends as it began. Sorting by rank
 * fires only on release.
 */
class MuckListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	MuckListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.straightButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.straightButton.toggle();
		super.touchUp(event, x, y, pointer, button);
		GameState.app.getTableView().sortCardsByRank();
	}
}
