/*
 * Handles release of the back navigation button on the statement screen. It restores the top bar
 * and lobby buttons, strips every result actor and card group, hides the result labels and table
 * groups, and shows the lobby content panel again. All state lives in
 * GameState.app.statementScreen and the shared LobbyAssets, and the work happens only on release.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

class HideSidebarListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	HideSidebarListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// Toggled here and again on release, so the button looks pressed only while held.
		lobbyAssets.backNavButton.toggle();
		super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		lobbyAssets.backNavButton.toggle();
		super.touchUp(event, x, y, pointer, button);
		// The move is relative to the current x, so each release shifts the home button a further
		// 80 units left.
		lobbyAssets.homeButton.setPosition(lobbyAssets.homeButton.getX() - 80.0f, lobbyAssets.homeButton.getY());
		// Only this block is guarded. Every line below assumes statementScreen is set.
		if (GameState.app.statementScreen != null) {
			GameState.app.statementScreen.toggleTopBar.avatarPanel.setVisible(true);
			GameState.app.statementScreen.toggleTopBar.closeButton.setVisible(true);
			GameState.app.statementScreen.toggleTopBar.titleIcon.setVisible(true);
			lobbyAssets.passButton.setVisible(true);
			lobbyAssets.homeButton.setVisible(true);
			lobbyAssets.exitButton.setVisible(true);
			lobbyAssets.backNavButton.setVisible(false);
		}
		GameState.app.statementScreen.lobbyContentPanel.footerPanel.rowSelected = false;
		// Each of the four side groups is searched for an actor named "result"; findActor returns
		// the first match, so at most one such actor is removed per group.
		if (GameState.app.statementScreen.topGroup.findActor("result") != null) {
			GameState.app.statementScreen.topGroup.findActor("result").remove();
		}
		if (GameState.app.statementScreen.leftGroup.findActor("result") != null) {
			GameState.app.statementScreen.leftGroup.findActor("result").remove();
		}
		if (GameState.app.statementScreen.rightGroup.findActor("result") != null) {
			GameState.app.statementScreen.rightGroup.findActor("result").remove();
		}
		if (GameState.app.statementScreen.bottomGroup.findActor("result") != null) {
			GameState.app.statementScreen.bottomGroup.findActor("result").remove();
		}
		// Clearing the three subgroups of each side empties all twelve subgroups, so the next
		// statement starts from empty groups.
		GameState.app.statementScreen.topGroup1.clearChildren();
		GameState.app.statementScreen.topGroup2.clearChildren();
		GameState.app.statementScreen.topGroup3.clearChildren();
		GameState.app.statementScreen.leftGroup1.clearChildren();
		GameState.app.statementScreen.leftGroup2.clearChildren();
		GameState.app.statementScreen.leftGroup3.clearChildren();
		GameState.app.statementScreen.rightGroup1.clearChildren();
		GameState.app.statementScreen.rightGroup2.clearChildren();
		GameState.app.statementScreen.rightGroup3.clearChildren();
		GameState.app.statementScreen.bottomGroup1.clearChildren();
		GameState.app.statementScreen.bottomGroup2.clearChildren();
		GameState.app.statementScreen.bottomGroup3.clearChildren();
		// The info labels and side groups are only hidden, not removed, so they can be shown again
		// without rebuilding.
		GameState.app.statementScreen.thirdInfoLabel.setVisible(false);
		GameState.app.statementScreen.secondInfoLabel.setVisible(false);
		GameState.app.statementScreen.firstInfoLabel.setVisible(false);
		GameState.app.statementScreen.bottomLeftGroup.setVisible(false);
		GameState.app.statementScreen.bottomGroup.setVisible(false);
		GameState.app.statementScreen.rightGroup.setVisible(false);
		GameState.app.statementScreen.leftGroup.setVisible(false);
		GameState.app.statementScreen.topGroup.setVisible(false);
		GameState.app.statementScreen.lobbyContentPanel.setVisible(true);
		// Hidden again even when the guarded block above was skipped.
		lobbyAssets.backNavButton.setVisible(false);
		if (GameState.app.statementScreen.lowResResultLabel != null) {
			GameState.app.statementScreen.lowResResultLabel.remove();
		}
	}
}
