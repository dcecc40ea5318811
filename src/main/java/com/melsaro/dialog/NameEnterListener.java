/*
 * Submits the name when Enter is released in the field: the trimmed text goes to
 * GameState.app.changeFullName, the same call the Ok button makes through submit.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.melsaro.ui.GameState;

class NameEnterListener extends InputListener {

    final NameInputDialog owner;

    NameEnterListener(NameInputDialog nameInputDialog) {
        this.owner = nameInputDialog;
    }

    @Override
    public boolean keyUp(InputEvent event, int keyCode) {
        if (keyCode == Input.Keys.ENTER) {
            GameState.app.changeFullName(owner.nameField.getText().trim());
        }
        // Returning false leaves the event marked as unhandled.
        return false;
    }

}
