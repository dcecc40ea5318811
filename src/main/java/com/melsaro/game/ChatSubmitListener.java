/*
 * Sends the chat field's text as a public message when the send control is released. The send
 * button is toggled on press and again on release, so it shows as pressed only while it is
 * touched.
 */
package com.melsaro.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ChatSubmitListener extends ActorGestureListener {
	final PokerTable panel;

	ChatSubmitListener(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public void touchDown(final InputEvent event, final float x, final float y,
			final int pointer, final int button) {
		super.touchDown(event, x, y, pointer, button);
		this.panel.sendButton.toggle();
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y,
			final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		this.panel.sendButton.toggle();
		final String message = this.panel.chatField.getText();
		// Empty text sends nothing, and the field is not cleared after a send.
		if (!message.isEmpty()) {
			String encodedMessage = message;
			// The text is URL-encoded as UTF-8; if that throws, the raw text is sent instead.
			try {
				encodedMessage = URLEncoder.encode(message, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			GameState.app.sendPublicMessage(encodedMessage);
		}
	}
}
