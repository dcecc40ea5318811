/*
 * On a completed click, closes the open dialog first and then sends the stand-up request, both
 * through the shared GameState.app instance.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.ui.GameState;

class StandUpYesListener extends ClickListener {

    final StandUpDialog dialog;

    StandUpYesListener(StandUpDialog standUpDialog) {
        dialog = standUpDialog;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        GameState.app.closeDialog();
        GameState.app.sendStandUp();
    }
}
