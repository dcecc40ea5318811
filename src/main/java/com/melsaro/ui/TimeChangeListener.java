/*
 * Listener on the time select box; changed has an empty body, so selections trigger nothing here.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

class TimeChangeListener extends ChangeListener {
	TimeChangeListener(CreateRoomDialog dialog) {
		super();
	}

	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
	}
}
