/*
 * Accepts a key only when text plus key parses as an int and the text is at most four characters,
 * so stakes stop at five digits.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class StakeDigitsFilter extends TextField.TextFieldFilter.DigitsOnlyFilter {
	StakeDigitsFilter(CreateRoomDialog dialog) {
		super();
	}

	@Override
	public boolean acceptChar(TextField textField, char key) {
		try {
			Integer.parseInt(textField.getText() + key);
			if (textField.getText().length() <= 4) {
				return true;
			}
			return false;
		} catch (Exception e) {
		}
		return false;
	}
}
