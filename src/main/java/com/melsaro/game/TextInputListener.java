/*
 * Text field listener for a PokerTable whose keyTyped ignores every key, so typing triggers
 * nothing here.
 */
package com.melsaro.game;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class TextInputListener implements TextField.TextFieldListener {
	final PokerTable panel;

	TextInputListener(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public void keyTyped(final TextField textField, final char key) {
	}
}
