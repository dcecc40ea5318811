package com.melsaro.dialog;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.melsaro.ui.GameState;

class SendOnEnterListener extends InputListener {

	final PasswordDialog owner;
	private final String roomName;

	SendOnEnterListener(PasswordDialog passwordDialog, String roomName) {
		owner = passwordDialog;
		this.roomName = roomName;
	}

	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		if (keycode == Input.Keys.ENTER) {
			// Joins with the room name given at construction and the typed text exactly as entered,
			// untrimmed.
			GameState.app.joinRoom(roomName, owner.passwordField.getText());
		}
		// Returning false leaves the key event unhandled, so other listeners still receive it.
		return false;
	}

}
