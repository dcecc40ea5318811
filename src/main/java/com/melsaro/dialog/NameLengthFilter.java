/*
 * Caps the name field at 10 characters by rejecting every typed character once the text already
 * holds 10; the character itself is never examined.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class NameLengthFilter implements TextField.TextFieldFilter {

    final NameInputDialog owner;

    NameLengthFilter(NameInputDialog nameInputDialog) {
        this.owner = nameInputDialog;
    }

    @Override
    public boolean acceptChar(TextField textField, char c) {
        boolean accepted = false;
        try {
            // Giới hạn 10 ký tự
            if (textField.getText().length() < 10)
                accepted = true;
            return accepted;
        } catch (Exception e) {
            // Any exception while reading the text rejects the character.
            return accepted;
        }
    }

}
