/*
 * Scene2d action that switches the game to a new login screen; placed after a fade in a sequence,
 * it runs only once the fade ends.
 */
package com.b.a.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.melsaro.screens.LoginScreen;

class LoginTransitionAction extends Action {
    final SplashScreen splashScreen;

    LoginTransitionAction(SplashScreen splashScreen) {
        super();
        this.splashScreen = splashScreen;
    }

    @Override
    public boolean act(float delta) {
        splashScreen.getGame().setScreen(new LoginScreen(splashScreen.getGame(), "Login"));
        return false;
    }
}
