/*
 * Declines to keep playing by closing the open dialog only; confirm() is not called, so
 * sendConfirmStaying is never sent from this path.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.ui.GameState;

class ContinuePlayNoListener extends ClickListener {

    final ContinuePlayDialog dialog;

    ContinuePlayNoListener(ContinuePlayDialog continuePlayDialog) {
        dialog = continuePlayDialog;
    }
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
        GameState.app.closeDialog();
	}

}
