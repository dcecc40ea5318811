/*
 * Checks, for eight window sizes, that the game picks the matching layout class and that the
 * loaded skin has the expected nine-patch padding. It also checks that a splash and a login screen
 * built afterwards fit that size. All sizes share one started game. Each pass sets the global
 * screen size and calls selectLayout on the render thread before any screen is built, so the
 * screens use the layout just chosen.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.b.a.screens.SplashScreen;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.framework.core.settings.ScreenScale;
import com.melsaro.app.GameApp;
import com.melsaro.layout.Layout1280x720;
import com.melsaro.layout.Layout1920x1080;
import com.melsaro.layout.Layout800x480;
import com.melsaro.layout.Layout960x540;
import com.melsaro.layout.Layout960x640;

import org.junit.Test;

public class LayoutTest {

	/** Each size's layout loads all its files and pads its panels, and the splash and login screens build on it at that size. */
	@Test
	public void eachWindowSizeGetsItsLayoutForTheSplashAndLoginScreens() throws Exception {
		GameApp game = startGame(960, 540);
		// Each row is width, height and expected layout class. Sizes without their own layout fall
		// to another one: 2400x1080 expects the 1920x1080 layout, 1600x720 expects 1280x720, and
		// portrait 540x960 expects 960x540.
		Object[][] sizes = { { 960, 540, Layout960x540.class }, { 800, 480, Layout800x480.class },
				{ 1280, 720, Layout1280x720.class }, { 1920, 1080, Layout1920x1080.class },
				{ 960, 640, Layout960x640.class }, { 2400, 1080, Layout1920x1080.class },
				{ 1600, 720, Layout1280x720.class }, { 540, 960, Layout960x540.class } };
		for (Object[] size : sizes) {
			SplashScreen splash = onRender(() -> {
				ScreenScale.screenWidth = (Integer) size[0];
				ScreenScale.screenHeight = (Integer) size[1];
				game.selectLayout();
				return new SplashScreen(game, "Game Screen");
			});
			assertEquals(size[2], game.getAssets().getClass());
			// The padding is checked on every pass, so each layout's skin must define these two
			// nine-patches with the same pads.
			assertEquals(25, game.getAssets().getSkin().get("contentJ1", NinePatch.class).getPadLeft(), 0);
			assertEquals(10, game.getAssets().getSkin().get("result", NinePatch.class).getPadLeft(), 0);
			assertEquals(2, splash.getStage().getActors().size);
			LoginScreen login = onRender(() -> new LoginScreen(game, "Login"));
			// Even when the layout belongs to another size, the login stage takes the window's own
			// size, so 2400x1080 gives a 2400 by 1080 stage.
			assertEquals(size[0], (int) login.getStage().getWidth());
			assertEquals(size[1], (int) login.getStage().getHeight());
			assertSame(login.getStage(), login.loginButton.getStage());
		}
	}
}
