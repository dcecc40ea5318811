/*
 * Starts the game at 1920x1080 and checks that tapping the login screen's exit button ends the app
 * within the time limit.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.waitForExit;

import com.melsaro.ui.GameState;

import org.junit.Test;

public class LoginExitButtonTest {

	@Test
	public void exitButtonOnTheLoginScreenExits() throws Exception {
		startGame(1920, 1080);
		tap(GameState.app.loginScreen.exitButton);
		waitForExit(10);
	}
}
