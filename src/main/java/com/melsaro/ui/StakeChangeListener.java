/*
 * Listener on the players select box; changed has an empty body, so selections trigger nothing
 * here.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class StakeChangeListener extends ChangeListener {
	StakeChangeListener(CreateRoomDialog dialog) {
		super();
	}

	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
	}
}
