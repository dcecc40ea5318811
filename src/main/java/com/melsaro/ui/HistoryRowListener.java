/*
 * Turns a click on the history row table into a RowSelectTask, run later on the render thread with
 * the click's y for the row lookup.
 */
package com.melsaro.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HistoryRowListener extends ClickListener {
    final GameHistoryPanel panel;

    HistoryRowListener(GameHistoryPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.app.postRunnable(new RowSelectTask(this, y));
    }
}
