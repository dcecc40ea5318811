/*
 * On a No click, clears the pending kicked seat by setting it to -1; the dialog closes through
 * Dialog's own button handling.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.ui.GameState;

class KickCancelListener extends ClickListener {
	final KickPlayerDialog owner;

	KickCancelListener(KickPlayerDialog kickPlayerDialog) {
		owner = kickPlayerDialog;
	}

    @Override
    public void clicked(InputEvent event, float x, float y) {
    	 GameState.kickedSeatId = -1;

    }

}
