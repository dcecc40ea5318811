/*
 * Forwards Back or Escape key releases to the screen's onBackPressed, but only while that screen's
 * backKeyEnabled flag is set.
 */
package com.b.a.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BackKeyListener extends InputListener {
	final BaseScreen screen;

	BackKeyListener(BaseScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE)
				&& screen.backKeyEnabled) {
			screen.onBackPressed();
		}
		// Returns false, so the key event is not marked as handled.
		return false;
	}
}
