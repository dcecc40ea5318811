/*
 * Joins the room selected in the lobby's player info panel on release. It reads the name from the
 * "cell" label, then either asks for a password or joins directly.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.dialog.PasswordDialog;
import com.melsaro.ui.GameState;

class JoinTableListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	JoinTableListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchDown(event, x, y, pointer, button);
		lobbyAssets.joinButton.toggle();
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		lobbyAssets.joinButton.toggle();
		// Without a "cell" actor, the release only restores the button.
		if (GameState.app.lobbyScreen.playerInfoPanel.findActor("cell") != null) {
			// the selected cell's text holds the table name after this prefix
			final String tableName = ((Label) GameState.app.lobbyScreen.playerInfoPanel.findActor("cell")).getText().toString().replaceAll("TABLE ", "");
			// A text of "TABLE 7" yields "7"; because replaceAll removes every occurrence, a text
			// that was only the prefix yields an empty name and is skipped here.
			if (!tableName.isEmpty() && GameState.currentRoom != null) {
				if (GameState.currentRoom.isPasswordProtected()) {
					new PasswordDialog(tableName, "").show(GameState.app.lobbyScreen.getStage());
				} else {
					GameState.app.joinRoom(tableName, "");
				}
			}
		}
	}
}
