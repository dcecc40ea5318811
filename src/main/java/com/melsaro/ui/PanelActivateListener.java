/*
 * Refreshes the owning seat's state on each touch. Returning true claims the touch, so later
 * events for that pointer reach this listener.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class PanelActivateListener extends InputListener {
    final PlayerSeat owner;

    PanelActivateListener(PlayerSeat container) {
        owner = container;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.refreshState(); return true;
    }
}
