package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.AvatarPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.AvatarPickerPanel;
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
		if (lobbyAssets.mailButton.isChecked()) {
			if (GameState.app.lobbyScreen.overlayShown) {
				GameState.app.lobbyScreen.coinPanel.remove();
			}
			if (GameState.app.lobbyScreen.bottomShown) {
				GameState.app.lobbyScreen.tablePanel.remove();
			}
			// resultPanel is nulled after removal so later null checks treat it as closed.
			if (GameState.app.lobbyScreen.resultPanel != null) {
				GameState.app.lobbyScreen.resultPanel.remove();
				GameState.app.lobbyScreen.resultPanel = null;
			}
			if (AvatarPickerPanel.visible) {
				AvatarPanel.profileDialog.remove();
			}
			GameState.app.lobbyScreen.playerList.setVisible(false);
			GameState.app.lobbyScreen.inputPanel.setVisible(false);
			final ToolPanel panel = new ToolPanel(GameState.app.lobbyScreen);
			GameState.app.lobbyScreen.statusPanel = panel;
			GameState.app.lobbyScreen.getStage().addActor(GameState.app.lobbyScreen.statusPanel);
			AvatarPanel.profileOpen = false;
		} else {
			// Closing relies on statusPanel having been set by the opening branch. It is nulled
			// after removal and the lobby panels are shown again.
			GameState.app.lobbyScreen.statusPanel.remove();
			GameState.app.lobbyScreen.playerList.setVisible(true);
			GameState.app.lobbyScreen.inputPanel.setVisible(true);
			GameState.app.lobbyScreen.infoPanel.setVisible(true);
			GameState.app.lobbyScreen.statusPanel = null;
			if (!GameState.app.lobbyScreen.infoPanel.isVisible()) {
				GameState.app.lobbyScreen.infoPanel.setVisible(true);
			}
		}
	}
}
