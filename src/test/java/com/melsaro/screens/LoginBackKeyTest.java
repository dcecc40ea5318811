/*
 * Checks that the login screen ignores the back key until it has been shown for more than two
 * seconds, and that the key then ends the app.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.screen;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.waitFor;
import static com.melsaro.ClientHarness.waitForExit;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Input;
import com.melsaro.ui.GameState;

import org.junit.Test;

public class LoginBackKeyTest {

	/** Pressed as the login screen shows, the back key is ignored; after two seconds it exits. */
	@Test
	public void backKeyOnTheLoginScreenAfterTwoSecondsExits() throws Exception {
		startGame(960, 540);
		LoginScreen screen = GameState.app.loginScreen;
		// Pressed at once, ESCAPE must leave the login screen in place.
		onRender(() -> screen.getStage().keyUp(Input.Keys.ESCAPE));
		// getElapsedSeconds counts from when the screen showed, so this waits out the two-second
		// guard.
		waitFor(10, () -> screen.getElapsedSeconds() > 2);
		assertSame(screen, screen());
		// The second press comes after two seconds and must exit the game.
		onRender(() -> screen.getStage().keyUp(Input.Keys.ESCAPE));
		waitForExit(10);
	}
}
