/*
 * Handles touches on an avatar button. Pressing clears the button's debug outline. Releasing calls
 * the owner's select, which makes the button the focused avatar and turns its outline back on.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class AvatarButtonListener extends InputListener {
    final AvatarButton owner;

    AvatarButtonListener(AvatarButton container) {
        owner = container;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, so this listener also receives the touchUp that
        // triggers selection.
        owner.setDebug(false); return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        owner.select();
    }
}
