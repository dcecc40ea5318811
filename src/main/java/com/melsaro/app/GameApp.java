/*
 * Sets up the application and chooses a screen layout from the current screen size. configure
 * applies the ScreenScale settings and turns debug logging off. selectLayout reads
 * ScreenScale.screenWidth and screenHeight, builds one of five layout objects, calls initialize on
 * it and passes it to applyLayout. create runs the parent's setup and then shows a SplashScreen,
 * while render only defers to the parent.
 */
package com.melsaro.app;

import com.framework.core.settings.DebugLog;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.ApplicationListener;
import com.b.a.screens.SplashScreen;
import com.melsaro.layout.Layout1280x720;
import com.melsaro.layout.Layout1920x1080;
import com.melsaro.layout.Layout800x480;
import com.melsaro.layout.Layout960x540;
import com.melsaro.layout.Layout960x640;

public class GameApp extends com.framework.core.app.GameApp implements ApplicationListener {

	@Override
    public void configure() {
        ScreenScale.applySettings();
        DebugLog.setDebugEnabled(false);
	}
	
	/**
	 * Branch order matters: exact resolutions are checked before the ranges, and the first match
	 * wins; a size no branch matches gets the 960x540 layout. Each (int) cast truncates, so a
	 * width of 1279.9 counts as 1279 and misses every 1280 check.
	 */
	@Override
	public void selectLayout() {
        // Pick the layout that matches the screen resolution
        if((int) ScreenScale.screenWidth == 960 && (int)ScreenScale.screenHeight == 640 ||
				(int) ScreenScale.screenWidth == 1136 && (int)ScreenScale.screenHeight == 640 ||
                (int) ScreenScale.screenWidth == 1024 && (int)ScreenScale.screenHeight == 768) {
            // Three sizes share this layout: 960x640, 1136x640 and 1024x768.
            Layout960x640 screen = new Layout960x640();
            screen.initialize();
            applyLayout(screen);
        } else if ((int) ScreenScale.screenWidth == 960 && (int)ScreenScale.screenHeight == 540) {
            Layout960x540 screen = new Layout960x540();
            screen.initialize();
            applyLayout(screen);
        } else if ((int) ScreenScale.screenWidth == 1920 && (int)ScreenScale.screenHeight == 1080) {
            Layout1920x1080 screen = new Layout1920x1080();
            screen.initialize();
            applyLayout(screen);
        } else if ((int) ScreenScale.screenWidth == 1280 && (int)ScreenScale.screenHeight == 720 ||
                (int) ScreenScale.screenWidth == 1280 && (int)ScreenScale.screenHeight == 768 ||
                (int) ScreenScale.screenWidth == 1280 && (int)ScreenScale.screenHeight == 800 ||
                (int) ScreenScale.screenWidth == 1334 && (int)ScreenScale.screenHeight == 750) {
            // 1280x720, 1280x768, 1280x800 and 1334x750 all land here.
            Layout1280x720 screen = new Layout1280x720();
            screen.initialize();
            applyLayout(screen);
        } else if ((int) ScreenScale.screenWidth == 854 && (int)ScreenScale.screenHeight == 480 ||
                (int) ScreenScale.screenWidth == 800 && (int)ScreenScale.screenHeight == 480) {
            // 854x480 and 800x480 both use the smallest layout.
            Layout800x480 screen = new Layout800x480();
            screen.initialize();
            applyLayout(screen);
        } else if ((int) ScreenScale.screenWidth > 800 && (int)ScreenScale.screenWidth < 960
                && (int) ScreenScale.screenHeight > 480 && (int)ScreenScale.screenHeight < 540) {
            // Both bounds are strict, so only sizes strictly between 800x480 and 960x540 match,
            // such as 900x500; a width of exactly 960 fails here.
            Layout800x480 screen = new Layout800x480();
            screen.initialize();
            applyLayout(screen);
        } else if ((int) ScreenScale.screenWidth > 960 && (int)ScreenScale.screenWidth < 1280
                && (int) ScreenScale.screenHeight > 540 && (int)ScreenScale.screenHeight < 640) {
            // Height must stay below 640, so 1024x600 matches here, while 1200x900 matches no
            // range and falls through to the final else.
            Layout960x540 screen = new Layout960x540();
            screen.initialize();
            applyLayout(screen);
        } else if ((int) ScreenScale.screenWidth > 1280 && (int)ScreenScale.screenWidth < 1920
                && (int) ScreenScale.screenHeight >= 720 && (int)ScreenScale.screenHeight < 1080) {
            // Width is strict but height is inclusive, so 1366x768 and 1600x900 match. 1280x1000
            // fails because a width of 1280 is not above 1280, and it ends in the final else.
            Layout1280x720 screen = new Layout1280x720();
            screen.initialize();
            applyLayout(screen);
        } else if ((int) ScreenScale.screenWidth >= 1920 && (int)ScreenScale.screenHeight >= 1080) {
            // Takes any size at least 1920 wide and 1080 tall other than exactly 1920x1080, such
            // as 2560x1440.
            Layout1920x1080 screen = new Layout1920x1080();
            screen.initialize();
            applyLayout(screen);
        } else {
            // Any other size, portrait ones too, takes the design size's layout.
            Layout960x540 screen = new Layout960x540();
            screen.initialize();
            applyLayout(screen);
        }
    }

    @Override
    public void create() {
        super.create();
        // The parent's create runs first; then the splash screen becomes the current screen, built
        // with this app and the label "Game Screen".
        this.setScreen(new SplashScreen(this, "Game Screen"));
    }

    /**
     * Does nothing in this app.
     */
    @Override
    public void onReady() {
    }

    @Override
    public void render() {
        super.render();
    }
}
