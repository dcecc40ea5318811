/*
 * Calls refreshState on the owning seat when it is touched, and returns true so the stage routes
 * the rest of that touch here.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PanelTouchListener extends InputListener {
    final PlayerSeat owner;

    PanelTouchListener(PlayerSeat container) {
        owner = container;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.refreshState(); return true;
    }
}
