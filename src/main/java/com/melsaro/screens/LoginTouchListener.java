/*
 * Handles a touch on the login button. Touch down toggles the button, saves the trimmed username
 * and the raw password to local login.txt joined by "pqh", then validates and connects; touch up
 * toggles it back. The save happens before validation, so rejected input is stored too.
 */
package com.melsaro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import app.events.PasswordEncoder;
import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

class LoginTouchListener extends ActorGestureListener {
    final LoginScreen screen;

    LoginTouchListener(LoginScreen screen) {
	this.screen=screen;
    }

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer,
	    int button) {

	screen.loginButton.toggle();
	super.touchDown(event, x, y, pointer, button);
	try {
	    // Kept readable by its owner only; the next start fills both fields from it.
	    FileHandle login = Gdx.files.local("login.txt");
	    login.writeString("", false);
	    login.file().setReadable(false, false);
	    login.file().setReadable(true, true);
	    login
		    .writeString(
			    screen.usernameField.getText().trim()
				    + "pqh"
				    + screen.passwordField.getText(),
			    false);
	} catch (Exception e) {
	    e.printStackTrace();
	}

	// The name is trimmed and upper-cased and the password trimmed and encoded. An empty value, or
	// a name under 8 characters, shows an error dialog instead of connecting. The username field
	// holds at most 9 characters, so only names of 8 or 9 pass.
	GameState.app.loginName = screen.usernameField.getText()
		.trim().toUpperCase();
	PasswordEncoder r = new PasswordEncoder();
	GameState.app.loginPassword = r.encode(screen.passwordField
		.getText().trim());

	if (GameState.app.loginName.isEmpty() || GameState.app.loginPassword.isEmpty()) {

	    new ErrorDialog("H\u00e3y nh\u1eadp \u0111\u1ea7y \u0111\u1ee7!", false, false, null).show(GameState.app.loginScreen
		    .getStage());
	} else if (GameState.app.loginName.length() < 8) {

	    new ErrorDialog("Sai t\u00ean \u0111\u0103ng nh\u1eadp!", false, false, null).show(
		    GameState.app.loginScreen.getStage());
	} else {

	    GameState.app.connect("game-server.example", "9933");
	}

    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer,
	    int button) {
	screen.loginButton.toggle();
	super.touchUp(event, x, y, pointer, button);

    }
}
