/*
 * Runs the game against a server with one player already online and checks the message the login
 * screen shows for each refused login. Each message is closed with its Ok button before the next
 * attempt.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;

import com.badlogic.gdx.Input;
import com.melsaro.OtherPlayer;
import com.melsaro.ui.GameState;

import org.junit.BeforeClass;
import org.junit.Test;

/** Each refused login shows its message in the login screen's dialog, whose Ok closes it. */
public class LoginErrorTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		// Logs ONLINE001 in on its own connection, so that name is already in use when the test
		// tries it.
		new OtherPlayer("ONLINE001", "secret");
		startGame(1280, 720);
	}

	@Test
	public void emptyFieldOrShortNameIsRefusedOnTheScreen() throws Exception {
		LoginScreen screen = GameState.app.loginScreen;
		// An empty name is refused by the screen itself.
		type(screen.usernameField, "", 0);
		type(screen.passwordField, "secret", 0);
		tap(screen.loginButton);
		answer(screen, "H\u00e3y nh\u1eadp \u0111\u1ea7y \u0111\u1ee7!");
		// A five-letter name is refused as a wrong name. This time ENTER in the password field
		// submits, not the button.
		type(screen.usernameField, "short", 0);
		type(screen.passwordField, "secret", Input.Keys.ENTER);
		answer(screen, "Sai t\u00ean \u0111\u0103ng nh\u1eadp!");
	}

	@Test
	public void nameAlreadyOnlineIsRefusedByTheServer() throws Exception {
		LoginScreen screen = GameState.app.loginScreen;
		// Lower-case online001 still clashes with ONLINE001, so names are matched regardless of
		// case.
		type(screen.usernameField, "online001", 0);
		type(screen.passwordField, "secret", Input.Keys.ENTER);
		answer(screen, "B\u1ea1n \u0111\u00e3 \u0111\u0103ng nh\u1eadp \u1edf n\u01a1i kh\u00e1c");
	}

	private static void answer(LoginScreen screen, String message) throws Exception {
		// Waits for the message, taps Ok, then waits for the message to leave the stage, so the
		// next attempt starts with no dialog open.
		waitFor(20, () -> label(screen.getStage().getRoot(), message) != null);
		tap(onRender(() -> label(screen.getStage().getRoot(), "Ok")));
		waitFor(5, () -> label(screen.getStage().getRoot(), message) == null);
	}
}
