/*
 * Handles release of the login screen's exit button: flips the button's checked state, lets the
 * gesture listener finish its touch-up handling, then asks libGDX to close the application.
 */
package com.melsaro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ExitButtonListener extends ActorGestureListener {
    final LoginScreen screen;

    ExitButtonListener(LoginScreen loginScreen) {
        screen = loginScreen;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.exitButton.toggle();
        super.touchUp(event, x, y, pointer, button);
        Gdx.app.exit();
    }
}
