/*
 * Handles a release on the table's half-screen close button. It empties and hides the table view's
 * left seat panel if it is showing, then clears the selected user name. When a table screen
 * exists, it also unchecks the status button and hides the chat, except in table mode 3, where the
 * chat stays.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.hud.layout.TableLayout;
import com.melsaro.game.PokerTable;

class HalfScreenCloseListener extends ActorGestureListener
{
    final HalfScreenPanel panel;
    
    HalfScreenCloseListener(final HalfScreenPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchUp(event, x, y, pointer, button);
        // When the left seat panel is open, its rows are emptied before it is hidden.
        if (GameState.app.tableScreen != null && GameState.app.getTableView().leftSeatPanel.isVisible()) {
            GameState.app.getTableView().leftSeatPanel.footerPanel.rows.clear();
            GameState.app.getTableView().leftSeatPanel.setVisible(false);
        }
        // The selected user name is cleared even when no table screen exists.
        GameState.selectedUserName = "";
        if (GameState.app.tableScreen != null) {
            GameState.app.getTableView().statusButton.setChecked(false);
            GameState.app.getTableView();
            // In mode 3 the chat is left open; every other mode hides it.
            if (PokerTable.mode != 3) {
                TableLayout.hideChat(GameState.app.tableScreen);
            }
        }
    }
}
