/*
 * On each click of the Ok button, runs the owning NameInputDialog's submit, which sends the
 * trimmed name to changeFullName.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NameOkListener extends ClickListener {

    final NameInputDialog owner;

    NameOkListener(NameInputDialog nameInputDialog) {
        this.owner = nameInputDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.submit();
    }
}
