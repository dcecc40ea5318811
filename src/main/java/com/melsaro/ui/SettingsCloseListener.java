/*
 * On release, unchecks the message button, hides and drops the table view's right seat panel, and
 * shows the chat send button, scroll and field again.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class SettingsCloseListener extends ActorGestureListener {
    final ListScreenPanel owner;

    SettingsCloseListener(ListScreenPanel container) {
        owner = container;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Passes the release to ActorGestureListener first, which ends its gesture tracking for
        // this touch.
        super.touchUp(event, x, y, pointer, button);
        GameState.app.game.getAssets().messageButton.setChecked(false);
        GameState.app.getTableView().rightSeatPanel.setVisible(false);
        // The panel is hidden before the reference is cleared. After this the table view no longer
        // holds it.
        GameState.app.getTableView().rightSeatPanel = null;
        GameState.app.getTableView().sendButton.setVisible(true);
        GameState.app.getTableView().chatScroll.setVisible(true);
        GameState.app.getTableView().chatField.setVisible(true);
    }
}
