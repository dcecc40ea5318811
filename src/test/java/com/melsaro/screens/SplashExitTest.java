/*
 * Starts the game on its own thread and presses the back key on the splash once it has been shown
 * for more than two seconds. The app is expected to exit before the login screen appears.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.waitFor;
import static com.melsaro.ClientHarness.waitForExit;

import com.b.a.screens.BaseScreen;
import com.b.a.screens.SplashScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import org.junit.Test;

public class SplashExitTest {

	@Test
	public void backKeyOnTheSplashAfterTwoSecondsExits() throws Exception {
		// startGame runs on its own thread so the test can watch the splash while start-up is
		// still under way.
		new Thread(() -> {
			try {
				startGame(960, 540);
			} catch (Throwable e) {
				// the game exits before its login screen
			}
		}).start();
		// The key is sent from inside the wait, on the first poll that finds the splash past two
		// seconds, so it is sent exactly once.
		waitFor(30, () -> {
			BaseScreen screen = (BaseScreen) ((Game) Gdx.app.getApplicationListener()).getScreen();
			if (!(screen instanceof SplashScreen) || screen.getElapsedSeconds() <= 2) {
				return false;
			}
			screen.getStage().keyUp(Input.Keys.ESCAPE);
			return true;
		});
		waitForExit(10);
	}
}
