/*
 * Refreshes the table on the table screen whenever a touch is released; it toggles no button and
 * does nothing on press.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

class SettingsListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	SettingsListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		GameState.app.tableScreen.table.refresh();
	}
}
