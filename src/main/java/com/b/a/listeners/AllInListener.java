package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * doneButton is toggled on press and again on release, so it ends as it began. The arrangement is
 * sent only on release.
 */
class AllInListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	AllInListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.doneButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		lobbyAssets.doneButton.toggle();
		GameState.app.getTableView().submitSpecialArrangement();
	}
}
