/*
 * Touching the table toggles statusButton and switches between two layouts. When it becomes
 * checked, the chat controls hide and the side panels close. When it becomes unchecked, the chat
 * returns and the left seat panel closes.
 */
package com.melsaro.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;

class TableTouchListener extends ActorGestureListener {
	final PokerTable panel;

	TableTouchListener(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y,
			final int pointer, final int button) {
		// The toggle comes before the branch, so the branch sees the new checked state.
		this.panel.statusButton.toggle();
		super.touchDown(event, x, y, pointer, button);
		if (this.panel.statusButton.isChecked()) {
			this.panel.sendButton.setVisible(false);
			this.panel.chatScroll.setVisible(false);
			this.panel.chatField.setVisible(false);
			GameState.selectedUserName = "";
			// rightPanel slides to x = screenWidth, past the right edge, and menuButton slides to
			// 11 pixels short of that edge, each over 0.1 seconds.
			GameState.app.game.getAssets().rightPanel.addAction(Actions
					.moveTo(
							ScreenScale.screenWidth,
							0.0f, 0.1f));
			GameState.app.game.getAssets().menuButton
			.addAction(Actions.moveTo(
					ScreenScale.screenWidth - 11.0f,
					GameState.app.game.getAssets().menuButton.getY(), 0.1f));
			GameState.app.game.getAssets().menuButton.setChecked(false);
			if (GameState.app.getTableView().gameInfo != null
					&& GameState.app.getTableView().gameInfo.isVisible()) {
				GameState.app.getTableView().gameInfo.setVisible(false);
			}
			if (GameState.app.getTableView().rightSeatPanel != null
					&& GameState.app.getTableView().rightSeatPanel.isVisible()) {
				GameState.app.getTableView().rightSeatPanel.remove();
				GameState.app.game.getAssets().menuButton.setChecked(false);
			}
		} else {
			// In mode 3 the chat controls stay hidden.
			if (PokerTable.mode != 3) {
				this.panel.chatScroll.setVisible(true);
				this.panel.sendButton.setVisible(true);
				this.panel.chatField.setVisible(true);
			}
			// Its footer rows are cleared before it is hidden, so no old rows remain.
			this.panel.leftSeatPanel.footerPanel.rows.clear();
			this.panel.leftSeatPanel.setVisible(false);
		}
	}
}
