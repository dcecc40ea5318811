package com.melsaro.dialog;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.melsaro.ui.GameState;

class SendOnEnterListener extends InputListener {

	final PasswordDialog owner;
	private final String message;

	SendOnEnterListener(PasswordDialog chatInput, String message) {
		owner = chatInput;
		this.message = message;
	}

	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		if (keycode == Input.Keys.ENTER) {
			// Joins with the message given at construction and the typed text exactly as entered,
			// untrimmed.
			GameState.app.joinRoom(message, owner.passwordField.getText().toString());
		}
		// Returning false leaves the key event unhandled, so other listeners still receive it.
		return false;
	}

}
