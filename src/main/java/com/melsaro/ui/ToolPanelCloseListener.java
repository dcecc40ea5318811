/*
 * On release of the close button, unchecks the mail button and removes the tool panel. It then
 * shows the player info, room list and create-room views again, clears lobbyScreen.toolPanel, and
 * makes sure the footer bar is visible.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ToolPanelCloseListener extends ActorGestureListener {
    final ToolPanel owner;

    ToolPanelCloseListener(ToolPanel container) {
        owner = container;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        GameState.app.game.getAssets().mailButton.setChecked(false);
        // remove must run before the field is set to null, because the panel is reached through
        // that field.
        GameState.app.lobbyScreen.toolPanel.remove();

        GameState.app.lobbyScreen.playerInfoPanel.setVisible(true);
        GameState.app.lobbyScreen.roomListPanel.setVisible(true);
        GameState.app.lobbyScreen.createRoomDialog.setVisible(true);

        GameState.app.lobbyScreen.toolPanel = null;

        if(!GameState.app.lobbyScreen.footerBar.isVisible()) {
            GameState.app.lobbyScreen.footerBar.setVisible(true);
        }
    }
}
