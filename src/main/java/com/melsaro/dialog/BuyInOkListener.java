/*
 * Submits the typed buy-in amount when the Ok button is clicked, the same path the Enter key
 * takes.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BuyInOkListener extends ClickListener {

    final BuyInDialog dialog;

    BuyInOkListener(BuyInDialog buyInDialog) {
        dialog = buyInDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.submit();
    }
}
