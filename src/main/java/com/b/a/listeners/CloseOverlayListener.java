package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.AvatarPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LoginPanel;

/**
 * Closes every lobby overlay and panel on release and restores the bottom bar. viewAllButton is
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
		if (GameState.app.loginScreen.overlayShown) {
			GameState.app.loginScreen.overlay.remove();
		}
		// groupPanel and popupPanel may be null, so each is checked before its visibility is read.
		if (GameState.app.loginScreen.groupPanel != null && GameState.app.loginScreen.groupPanel.isVisible()) {
			GameState.app.loginScreen.groupPanel.remove();
		}
		if (GameState.app.assetLoader.getLobbyAssets().mailButton.isOn()) {
			GameState.app.assetLoader.getLobbyAssets().mailButton.setOn(false);
		}
		if (GameState.app.loginScreen.popupPanel != null && GameState.app.loginScreen.popupPanel.isVisible()) {
			GameState.app.loginScreen.popupPanel.remove();
		}
		if (LoginPanel.visible) {
			AvatarPanel.profileDialog.remove();
		}
		// Both branches hide the room list and the side and info panels, and re-add the bottom
		// bar. Only removing the room overlay differs.
		if (GameState.app.loginScreen.roomOverlay.isVisible()) {
			GameState.app.loginScreen.roomOverlay.remove();
			GameState.app.loginScreen.roomList.setVisible(false);
			GameState.app.loginScreen.sidePanel.setVisible(false);
			GameState.app.loginScreen.infoPanel.setVisible(false);
			GameState.app.loginScreen.getStage().addActor(GameState.app.loginScreen.bottomBar);
			GameState.app.loginScreen.bottomShown = true;
		} else {
			GameState.app.loginScreen.roomList.setVisible(false);
			GameState.app.loginScreen.sidePanel.setVisible(false);
			GameState.app.loginScreen.infoPanel.setVisible(false);
			GameState.app.loginScreen.getStage().addActor(GameState.app.loginScreen.bottomBar);
			GameState.app.loginScreen.bottomShown = true;
		}
		AvatarPanel.profileOpen = false;
	}
}
