/*
 * When the Enter key is released, gives the chat field keyboard focus on the table stage and moves
 * its cursor to the end of its text.
 */
package com.melsaro.game;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.melsaro.ui.GameState;

class EnterKeyListener extends InputListener {
	final PokerTable panel;

	EnterKeyListener(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public boolean keyUp(final InputEvent event, final int keycode) {
		if (keycode == Input.Keys.ENTER) {
			GameState.app.getTableView().getStage()
			.setKeyboardFocus(this.panel.chatField);
			this.panel.chatField.setCursorPosition(this.panel.chatField
					.getText().length());
		}
		// Returning false leaves the event unhandled.
		return false;
	}
}
