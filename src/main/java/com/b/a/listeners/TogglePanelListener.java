package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.AvatarPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LoginPanel;
import com.melsaro.ui.ToolPanel;

/**
 * This acts on press. mailButton is toggled first, and its new state decides whether the tool
 * panel opens or closes.
 */
class TogglePanelListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	TogglePanelListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.mailButton.toggle();
		super.touchDown(event, x, y, pointer, button);
		if (lobbyAssets.mailButton.isOn()) {
			if (GameState.app.loginScreen.overlayShown) {
				GameState.app.loginScreen.overlay.remove();
			}
			if (GameState.app.loginScreen.bottomShown) {
				GameState.app.loginScreen.bottomBar.remove();
			}
			// popupPanel is nulled after removal so later null checks treat it as closed.
			if (GameState.app.loginScreen.popupPanel != null) {
				GameState.app.loginScreen.popupPanel.remove();
				GameState.app.loginScreen.popupPanel = null;
			}
			if (LoginPanel.visible) {
				AvatarPanel.profileDialog.remove();
			}
			GameState.app.loginScreen.roomList.setVisible(false);
			GameState.app.loginScreen.sidePanel.setVisible(false);
			final ToolPanel panel = new ToolPanel(GameState.app.loginScreen);
			GameState.app.loginScreen.groupPanel = panel;
			GameState.app.loginScreen.getStage().addActor(GameState.app.loginScreen.groupPanel);
			AvatarPanel.profileOpen = false;
		} else {
			// Closing relies on groupPanel having been set by the opening branch. It is nulled
			// after removal and the lobby panels are shown again.
			GameState.app.loginScreen.groupPanel.remove();
			GameState.app.loginScreen.roomList.setVisible(true);
			GameState.app.loginScreen.sidePanel.setVisible(true);
			GameState.app.loginScreen.roomOverlay.setVisible(true);
			GameState.app.loginScreen.groupPanel = null;
			if (!GameState.app.loginScreen.infoPanel.isVisible()) {
				GameState.app.loginScreen.infoPanel.setVisible(true);
			}
		}
	}
}
