package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

/**
 * On release this restores the sidebar buttons and switches to the results panel. It empties all
 * twelve boards and removes result actors from the four play panels.
 */
class HideSidebarListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	HideSidebarListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.dialogButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.dialogButton.toggle();
		super.touchUp(event, x, y, pointer, button);
		// Every release moves homeButton 80 units further left; for example, x 300 becomes 220,
		// then 140.
		lobbyAssets.homeButton.setPosition(lobbyAssets.homeButton.getX() - 80.0f, lobbyAssets.homeButton.getY());
		// Only this block is guarded. Every line below assumes lobbyScreen is set.
		if (GameState.app.lobbyScreen != null) {
			GameState.app.lobbyScreen.sidebar.header.setVisible(true);
			GameState.app.lobbyScreen.sidebar.body.setVisible(true);
			GameState.app.lobbyScreen.sidebar.footer.setVisible(true);
			lobbyAssets.passButton.setVisible(true);
			lobbyAssets.homeButton.setVisible(true);
			lobbyAssets.exitButton.setVisible(true);
			lobbyAssets.dialogButton.setVisible(false);
		}
		GameState.app.lobbyScreen.resultsPanel.statusBar.expanded = false;
		// findActor returns only the first actor named result in each panel, so only that one is
		// removed.
		if (GameState.app.lobbyScreen.topPanel.findActor("result") != null) {
			GameState.app.lobbyScreen.topPanel.findActor("result").remove();
		}
		if (GameState.app.lobbyScreen.leftPanel.findActor("result") != null) {
			GameState.app.lobbyScreen.leftPanel.findActor("result").remove();
		}
		if (GameState.app.lobbyScreen.centerPanel.findActor("result") != null) {
			GameState.app.lobbyScreen.centerPanel.findActor("result").remove();
		}
		if (GameState.app.lobbyScreen.bottomPanel.findActor("result") != null) {
			GameState.app.lobbyScreen.bottomPanel.findActor("result").remove();
		}
		// Boards are emptied before the panels are hidden, so no cards remain for the next hand.
		GameState.app.lobbyScreen.boardA.clearChildren();
		GameState.app.lobbyScreen.boardB.clearChildren();
		GameState.app.lobbyScreen.boardC.clearChildren();
		GameState.app.lobbyScreen.boardD.clearChildren();
		GameState.app.lobbyScreen.boardE.clearChildren();
		GameState.app.lobbyScreen.boardF.clearChildren();
		GameState.app.lobbyScreen.boardG.clearChildren();
		GameState.app.lobbyScreen.boardH.clearChildren();
		GameState.app.lobbyScreen.boardI.clearChildren();
		GameState.app.lobbyScreen.boardJ.clearChildren();
		GameState.app.lobbyScreen.boardK.clearChildren();
		GameState.app.lobbyScreen.boardL.clearChildren();
		GameState.app.lobbyScreen.infoLabel.setVisible(false);
		GameState.app.lobbyScreen.handLabel.setVisible(false);
		GameState.app.lobbyScreen.potLabel.setVisible(false);
		GameState.app.lobbyScreen.statusBar.setVisible(false);
		GameState.app.lobbyScreen.bottomPanel.setVisible(false);
		GameState.app.lobbyScreen.centerPanel.setVisible(false);
		GameState.app.lobbyScreen.leftPanel.setVisible(false);
		GameState.app.lobbyScreen.topPanel.setVisible(false);
		GameState.app.lobbyScreen.resultsPanel.setVisible(true);
		lobbyAssets.dialogButton.setVisible(false);
		if (GameState.app.lobbyScreen.overlayResult != null) {
			GameState.app.lobbyScreen.overlayResult.remove();
		}
	}
}
