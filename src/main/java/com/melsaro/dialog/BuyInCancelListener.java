/*
 * Handles a click on the buy-in dialog's Cancel button by closing the open dialog through the
 * shared app, without sending any buy-in amount.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.ui.GameState;

class BuyInCancelListener extends ClickListener {

    final BuyInDialog dialog;

    BuyInCancelListener(BuyInDialog buyInDialog) {
        dialog = buyInDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        GameState.app.closeDialog();
    }
}
