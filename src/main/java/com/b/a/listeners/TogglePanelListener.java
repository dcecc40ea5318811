/*
 * Opens or closes the lobby tool panel when the mail button is pressed, choosing by its checked
 * state after toggling. Opening clears away the user list, chat panels and profile dialog, then
 * adds a new ToolPanel; closing removes it and shows the room list, player info and create-room
 * dialog. CloseOverlayListener also removes a visible tool panel and unchecks the assets' mail
 * button.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.AvatarPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.AvatarPickerPanel;
import com.melsaro.ui.ToolPanel;

class TogglePanelListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	TogglePanelListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.mailButton.toggle();
		super.touchDown(event, x, y, pointer, button);
		if (lobbyAssets.mailButton.isChecked()) {
			// overlayShown and bottomShown record whether the user list and chat panel were added,
			// so only those panels are removed; the flags are not reset here.
			if (GameState.app.lobbyScreen.overlayShown) {
				GameState.app.lobbyScreen.userListPanel.remove();
			}
			if (GameState.app.lobbyScreen.bottomShown) {
				GameState.app.lobbyScreen.chatPanel.remove();
			}
			// chatInputPanel is nulled after removal so later null checks treat it as closed.
			if (GameState.app.lobbyScreen.chatInputPanel != null) {
				GameState.app.lobbyScreen.chatInputPanel.remove();
				GameState.app.lobbyScreen.chatInputPanel = null;
			}
			if (AvatarPickerPanel.visible) {
				AvatarPanel.profileDialog.remove();
			}
			GameState.app.lobbyScreen.roomListPanel.setVisible(false);
			GameState.app.lobbyScreen.playerInfoPanel.setVisible(false);
			final ToolPanel panel = new ToolPanel(GameState.app.lobbyScreen);
			GameState.app.lobbyScreen.toolPanel = panel;
			GameState.app.lobbyScreen.getStage().addActor(GameState.app.lobbyScreen.toolPanel);
			// Marks the profile as closed whether or not a profile dialog was removed above.
			AvatarPanel.profileOpen = false;
		} else {
			// Closing relies on toolPanel having been set by the opening branch. It is nulled
			// after removal and the lobby panels are shown again.
			GameState.app.lobbyScreen.toolPanel.remove();
			GameState.app.lobbyScreen.roomListPanel.setVisible(true);
			GameState.app.lobbyScreen.playerInfoPanel.setVisible(true);
			GameState.app.lobbyScreen.createRoomDialog.setVisible(true);
			GameState.app.lobbyScreen.toolPanel = null;
			if (!GameState.app.lobbyScreen.createRoomDialog.isVisible()) {
				GameState.app.lobbyScreen.createRoomDialog.setVisible(true);
			}
		}
	}
}
