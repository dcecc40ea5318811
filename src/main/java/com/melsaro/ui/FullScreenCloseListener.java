/*
 * Handles a release on the user list panel's close button. It removes the lobby screen's user list
 * panel, shows the lobby's player info, room list and create-room dialog again, and clears the
 * selected user name. When a table screen exists, it also unchecks the table view's status button
 * and hides the table chat.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.hud.layout.TableLayout;

class FullScreenCloseListener extends ActorGestureListener
{
    final FullScreenPanel panel;
    
    FullScreenCloseListener(final FullScreenPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchUp(event, x, y, pointer, button);
        // The lobby screen's user list panel is removed, not hidden, so showing it again means
        // adding it back to a parent.
        GameState.app.lobbyScreen.userListPanel.remove();
        GameState.app.lobbyScreen.playerInfoPanel.setVisible(true);
        GameState.app.lobbyScreen.roomListPanel.setVisible(true);
        GameState.app.lobbyScreen.createRoomDialog.setVisible(true);
        GameState.selectedUserName = "";
        if (GameState.app.tableScreen != null) {
            GameState.app.getTableView().statusButton.setChecked(false);
            TableLayout.hideChat(GameState.app.tableScreen);
        }
    }
}
