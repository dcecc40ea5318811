/*
 * On a Yes click, records the target's seat from its "seatId" variable and then asks the app to
 * kick that user by id.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.ui.GameState;

import sfs2x.client.entities.User;

class KickConfirmListener extends ClickListener {
	final KickPlayerDialog owner;
	private final User user;

	KickConfirmListener(KickPlayerDialog kickPlayerDialog, User user) {
		owner = kickPlayerDialog;
		this.user = user;
	}

    @Override
    public void clicked(InputEvent event, float x, float y) {
    	// The seat is stored before the kick call, so it is already set when kickUser runs.
    	GameState.kickedSeatId = user.getVariable("seatId").getIntValue();
    	GameState.app.kickUser(user.getId());
    }

}
