/*
 * On Enter in the password field, runs the same checks and connection as a touch on the login
 * button, but does not save the fields to login.txt.
 */
package com.melsaro.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import app.events.PasswordEncoder;
import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

class SubmitKeyListener extends InputListener {
	final LoginScreen screen;

	SubmitKeyListener(LoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public boolean keyUp(InputEvent event, int keycode) {

		if (keycode == Keys.ENTER) {

			// The name is trimmed and upper-cased, and the password trimmed and encoded. Empty
			// values, or a name shorter than 8, get an error dialog; only otherwise is connect
			// reached.
			GameState.app.loginName = screen.usernameField.getText()
					.trim().toUpperCase();
			PasswordEncoder r = new PasswordEncoder();
			GameState.app.loginPassword = r.encode(screen.passwordField
					.getText().trim());

			if (GameState.app.loginName.isEmpty()
					|| GameState.app.loginPassword.isEmpty()) {

				new ErrorDialog("H\u00e3y nh\u1eadp \u0111\u1ea7y \u0111\u1ee7!", false, false, null).show(GameState.app.loginScreen
						.getStage());
			} else if (GameState.app.loginName.length() < 8) {

				new ErrorDialog("Sai t\u00ean \u0111\u0103ng nh\u1eadp!", false, false, null).show(
						GameState.app.loginScreen.getStage());
			} else {

				GameState.app.connect("game-server.example", "9933");
			}
		}
		return false;
	}
}
