/*
 * Starts the game with no server running. Checks that the login screen still builds and that a
 * login attempt ends in the connection-failure notice.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.melsaro.ui.GameState;

import org.junit.BeforeClass;
import org.junit.Test;

/** No stand-in runs: neither the jackpot service nor the game server can be reached. */
public class NoServerTest {

	/**
	 * Set once in start; both tests use the same login screen.
	 */
	private static LoginScreen screen;

	@BeforeClass
	public static void start() throws Exception {
		startGame(960, 640);
		screen = GameState.app.loginScreen;
	}

	@Test
	public void loginScreenStillBuildsWithoutTheJackpotService() throws Exception {
		// The NAME label and a login button on the stage show the screen was built although the
		// jackpot service cannot be reached.
		assertNotNull(onRender(() -> label(screen.getStage().getRoot(), "NAME")));
		assertSame(screen.getStage(), onRender(() -> screen.loginButton.getStage()));
	}

	@Test
	public void loginWithoutAServerShowsTheConnectionFailureNotice() throws Exception {
		type(screen.usernameField, "nobody001", 0);
		type(screen.passwordField, "secret", 0);
		tap(screen.loginButton);
		// A failed connection can take a while to report, hence the longer limit of 20.
		waitFor(20, () -> label(screen.getStage().getRoot(), "Server \u0111ang b\u1ea3o tr\u00ec") != null);
	}
}
