/*
 * Accepts a typed character while the text is at most 20 characters, so the field can reach 21.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class PasswordLengthFilter
	implements TextField.TextFieldFilter
{
	PasswordLengthFilter(CreateRoomDialog dialog)
	{
		super();
	}

	@Override
	public boolean acceptChar(TextField textField, char key) {
		try {
			if (textField.getText().length() <= 20)
				return true; 
		}
		catch (Exception e) {
			return false;
		}
		return false;
	}
}
