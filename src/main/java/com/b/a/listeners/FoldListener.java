package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * autoWinButton is toggled on press and again on release, so it ends as it began. The special hand is
 * declared only on release.
 */
class FoldListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	FoldListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.autoWinButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.autoWinButton.toggle();
		super.touchUp(event, x, y, pointer, button);
		GameState.app.getTableView().submitArrangement();
	}
}
