/*
 * Slides the right-hand menu drawer in or out on press, choosing by the menu button's checked
 * state after toggling it. Opening closes the table's info, seat and chat views; closing restores
 * chat unless the table mode is 3. All work happens in touchDown, so release does nothing extra.
 */
package com.b.a.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.framework.core.settings.ScreenScale;
import com.melsaro.hud.layout.TableLayout;
import com.melsaro.game.PokerTable;
import com.melsaro.ui.GameState;

class ToggleDrawerListener extends ActorGestureListener {
	final LobbyAssets lobbyAssets;

	ToggleDrawerListener(final LobbyAssets lobbyAssets) {
		this.lobbyAssets = lobbyAssets;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		super.touchDown(event, x, y, pointer, button);
		lobbyAssets.menuButton.toggle();
		// Checked after the toggle means the drawer was closed and now opens.
		if (lobbyAssets.menuButton.isChecked()) {
			// slide the drawer in from the right edge
			lobbyAssets.rightPanel.addAction(Actions.moveTo(ScreenScale.screenWidth - 440.0f, 0.0f, 0.25f));
			// The menu button sits just left of the drawer's edge; for example, with a 1280-wide
			// screen and a 60-wide button it moves to x 780, over the same 0.25 seconds.
			lobbyAssets.menuButton.addAction(Actions.moveTo(ScreenScale.screenWidth - 440.0f - lobbyAssets.menuButton.getWidth(), lobbyAssets.menuButton.getY(), 0.25f));
			if (GameState.app.getTableView().gameInfo != null && GameState.app.getTableView().gameInfo.isVisible()) {
				GameState.app.getTableView().gameInfo.setVisible(false);
			}
			if (GameState.app.getTableView().rightSeatPanel != null && GameState.app.getTableView().rightSeatPanel.isVisible()) {
				GameState.app.getTableView().rightSeatPanel.remove();
				// The message button is unchecked so its state matches the removed seat panel.
				GameState.app.game.getAssets().messageButton.setChecked(false);
			}
			if (GameState.app.getTableView().leftSeatPanel.isVisible()) {
				// The seat list rows are cleared before the panel is hidden, so it starts empty when shown
				// again.
				GameState.app.getTableView().leftSeatPanel.footerPanel.rows.clear();
				GameState.app.getTableView().leftSeatPanel.setVisible(false);
				GameState.app.getTableView().statusButton.setChecked(false);
			}
			if (GameState.app != null) {
				TableLayout.hideChat(GameState.app.tableScreen);
			}
		} else {
			// Closing moves the drawer to x equal to the screen width, just past the right edge.
			lobbyAssets.rightPanel.addAction(Actions.moveTo(ScreenScale.screenWidth, 0.0f, 0.25f));
			lobbyAssets.menuButton.addAction(Actions.moveTo(ScreenScale.screenWidth - lobbyAssets.menuButton.getWidth(), lobbyAssets.menuButton.getY(), 0.25f));
			if (GameState.app != null) {
				GameState.app.getTableView();
				if (PokerTable.mode != 3) {
					TableLayout.showChat(GameState.app.tableScreen);
				}
			}
		}
	}
}
