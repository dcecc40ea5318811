/*
 * Handles a completed click on the Có button of the continue-play prompt by telling the dialog to
 * confirm; this listener does not close the dialog.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ContinuePlayYesListener extends ClickListener {

    final ContinuePlayDialog dialog;

    ContinuePlayYesListener(ContinuePlayDialog continuePlayDialog) {
        dialog = continuePlayDialog;
    }
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
        // Delegates to confirm() so the stored text reaches sendConfirmStaying.
        dialog.confirm();
	}

}
