package com.melsaro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ExitButtonListener extends ActorGestureListener {
    final LoginScreen menu;

    ExitButtonListener(LoginScreen loginScreen) {
        menu = loginScreen;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        this.menu.registerButton.toggle();
        super.touchUp(event, x, y, pointer, button);
        Gdx.app.exit();
    }
}
