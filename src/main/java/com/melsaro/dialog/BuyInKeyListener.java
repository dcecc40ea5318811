/*
 * Logs every released key code and submits the buy-in when Enter is released in the amount field.
 * Returning false leaves the event unhandled for other listeners.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.a.game.FileLogger;

class BuyInKeyListener extends InputListener {

    final BuyInDialog dialog;

    BuyInKeyListener(BuyInDialog buyInDialog) {
        dialog = buyInDialog;
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
        FileLogger.logger.printInt(keycode);
        if(keycode == Input.Keys.ENTER) {
            dialog.submit();
        }
        return false;
    }
       
}
