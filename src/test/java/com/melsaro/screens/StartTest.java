/*
 * Starts the game at 800x480 on its own thread and follows the start-up. The splash appears with
 * the 800x480 layout and shows the splash image and the logo. It ignores an early back key and
 * gives way to the login screen at least three seconds after it first showed.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.screen;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.b.a.listeners.LobbyAssets;
import com.b.a.screens.BaseScreen;
import com.b.a.screens.SplashScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.layout.Layout800x480;
import com.melsaro.ui.BoundedTable;
import com.melsaro.ui.GameState;

import org.junit.Test;

public class StartTest {

	/** The back key pressed as the splash shows is ignored; the login screen follows after about 4 s. */
	@Test
	public void startShowsTheSplashWithItsLayoutThenTheLoginScreen() throws Exception {
		startServer();
		new Thread(() -> {
			try {
				startGame(800, 480);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}).start();
		// The game's own thread builds the splash, so the test waits until it is the shown screen.
		waitFor(30, () -> shown() instanceof SplashScreen);
		// Time the splash was first seen; the login screen must come at least 3000 ms after it.
		long shown = System.currentTimeMillis();
		BaseScreen splash = screen();
		assertEquals(Layout800x480.class, splash.getGame().getAssets().getClass());
		Stage stage = splash.getStage();
		LobbyAssets assets = splash.getGame().getAssets();
		// The first actor is the splash image, drawn from the same region object as the layout's
		// splashRegion.
		assertSame(assets.splashRegion, onRender(() -> ((TextureRegionDrawable) ((Image) stage.getActors().get(0)).getDrawable()).getRegion()));
		Actor logo = onRender(() -> stage.getActors().get(1));
		assertEquals(BoundedTable.class, logo.getClass());
		// The logo table is exactly as wide as the logo region.
		assertEquals(assets.logoRegion.getRegionWidth(), logo.getWidth(), 0);
		// An early ESCAPE must not end the app: the login screen still follows.
		onRender(() -> stage.keyUp(Input.Keys.ESCAPE));
		waitFor(20, () -> shown() == GameState.app.loginScreen);
		assertTrue(System.currentTimeMillis() - shown >= 3000);
	}

	/** The screen shown; call it on the render thread. */
	private static Screen shown() {
		return ((Game) Gdx.app.getApplicationListener()).getScreen();
	}
}
