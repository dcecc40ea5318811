/*
 * On each click of the Ok button, calls the owning PasswordDialog's submit, which asks joinRoom to
 * enter the room with the typed password.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PasswordOkListener extends ClickListener {

    final PasswordDialog owner;

    PasswordOkListener(PasswordDialog passwordDialog) {
        this.owner = passwordDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.submit();
    }
}
