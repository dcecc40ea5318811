package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.AvatarPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.AvatarPickerPanel;

/**
 * Closes every lobby overlay and panel on release and shows the messages panel. viewAllButton is
 * toggled on press and back on release, so it looks pressed only while held.
 */
class CloseOverlayListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	CloseOverlayListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchDown(event, x, y, pointer, button);
		lobbyAssets.viewAllButton.toggle();
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		lobbyAssets.viewAllButton.toggle();
		if (GameState.app.lobbyScreen.overlayShown) {
			GameState.app.lobbyScreen.userListPanel.remove();
		}
		// toolPanel and chatInputPanel may be null, so each is checked before its visibility is read.
		if (GameState.app.lobbyScreen.toolPanel != null && GameState.app.lobbyScreen.toolPanel.isVisible()) {
			GameState.app.lobbyScreen.toolPanel.remove();
		}
		if (GameState.app.game.getAssets().mailButton.isChecked()) {
			GameState.app.game.getAssets().mailButton.setChecked(false);
		}
		if (GameState.app.lobbyScreen.chatInputPanel != null && GameState.app.lobbyScreen.chatInputPanel.isVisible()) {
			GameState.app.lobbyScreen.chatInputPanel.remove();
		}
		if (AvatarPickerPanel.visible) {
			AvatarPanel.profileDialog.remove();
		}
		// Both branches hide the room list and the side and info panels, and add the messages
		// panel. Only removing the create-room panel differs.
		if (GameState.app.lobbyScreen.createRoomDialog.isVisible()) {
			GameState.app.lobbyScreen.createRoomDialog.remove();
			GameState.app.lobbyScreen.roomListPanel.setVisible(false);
			GameState.app.lobbyScreen.playerInfoPanel.setVisible(false);
			GameState.app.lobbyScreen.createRoomDialog.setVisible(false);
			GameState.app.lobbyScreen.getStage().addActor(GameState.app.lobbyScreen.chatPanel);
			GameState.app.lobbyScreen.bottomShown = true;
		} else {
			GameState.app.lobbyScreen.roomListPanel.setVisible(false);
			GameState.app.lobbyScreen.playerInfoPanel.setVisible(false);
			GameState.app.lobbyScreen.createRoomDialog.setVisible(false);
			GameState.app.lobbyScreen.getStage().addActor(GameState.app.lobbyScreen.chatPanel);
			GameState.app.lobbyScreen.bottomShown = true;
		}
		AvatarPanel.profileOpen = false;
	}
}
