/*
 * On Enter in the username field, gives the password field keyboard focus with its cursor after
 * the last character. Returning false leaves the event marked as unhandled.
 */
package com.melsaro.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.melsaro.ui.GameState;

class PasswordFocusListener extends InputListener {
    final LoginScreen screen;

    PasswordFocusListener(LoginScreen screen) {
	this.screen=screen;
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
	if (keycode == Keys.ENTER) {

	    GameState.app.loginScreen.getStage().setKeyboardFocus(
		    screen.passwordField);
	    screen.passwordField.setCursorPosition(screen.passwordField
		    .getText().length());

	}
	return false;
    }
}
