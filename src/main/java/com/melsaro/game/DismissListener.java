/*
 * Closes the table's search panel when a touch on the bound actor is released, by removing the
 * panel from its parent.
 */
package com.melsaro.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class DismissListener extends ActorGestureListener {
	final PokerTable panel;

	DismissListener(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public void touchUp(final InputEvent event, final float x, final float y,
			final int pointer, final int button) {
		super.touchUp(event, x, y, pointer, button);
		this.panel.searchPanel.remove();
	}
}
