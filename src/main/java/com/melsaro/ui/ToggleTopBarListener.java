/*
 * Connects the statement top bar's close button to ToggleTopBar.restoreView on release, bringing
 * the screen back from a day's games to the daily totals. Only a release is handled; a press does
 * nothing beyond the superclass.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ToggleTopBarListener extends ActorGestureListener
{
    final ToggleTopBar bar;
    
    ToggleTopBarListener(final ToggleTopBar bar) {
        this.bar = bar;
    }
    
    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchUp(event, x, y, pointer, button);
        // Every completed touch calls restoreView, even when the day's games are already hidden.
        this.bar.restoreView();
    }
}
