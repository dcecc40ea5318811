package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.ui.GameState;

class ExitConfirmYesListener extends ClickListener {

    final ExitConfirmDialog dialog;

    ExitConfirmYesListener(ExitConfirmDialog exitConfirmDialog) {
        dialog = exitConfirmDialog;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        // Runs on a completed click inside Yes, and logs out; the logout reply returns to the start.
        GameState.app.logout();
    }
}
