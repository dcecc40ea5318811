/*
 * Gesture listener whose touchUp runs the base class handling first, then asks the current table
 * view, reached through global app state, to apply its front cards.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * resetButton takes every placed card back to the hand on release.
 */
class ResetListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	ResetListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		GameState.app.getTableView().applyFrontCards();
	}
}
