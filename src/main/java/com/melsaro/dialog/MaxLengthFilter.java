/*
 * Limits a text field by length. The check sees the text before the new character is added, so at
 * 30 characters one more is still accepted, up to 31. Any exception during the check rejects the
 * key.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class MaxLengthFilter implements TextField.TextFieldFilter {

	final PasswordDialog owner;

	MaxLengthFilter(PasswordDialog passwordDialog) {
		owner = passwordDialog;
	}

	@Override
	public boolean acceptChar(TextField textField, char key) {
		try {
			String text = textField.getText();
			return text.length() <= 30;
		} catch (Exception e) {
			return false;
		}
	}
}
