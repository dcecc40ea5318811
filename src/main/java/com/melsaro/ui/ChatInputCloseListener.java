package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * On touch release, it closes the chat popup on the lobby when the owner is in the lobby, otherwise
 * on the game screen.
 */
class ChatInputCloseListener extends ActorGestureListener {

    final ChatInputPanel owner;

    ChatInputCloseListener(ChatInputPanel chatInput) {
        this.owner = chatInput;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The base class runs first so its gesture tracking sees the release.
        super.touchUp(event, x, y, pointer, button);
        if(owner.inLobby) {
            GameState.app.lobbyScreen.chatInputPanel.remove();
            // The field is cleared after removal so the screen no longer holds the removed panel.
            GameState.app.lobbyScreen.chatInputPanel = null;
            // The three lobby panels are shown again.
            GameState.app.lobbyScreen.playerInfoPanel.setVisible(true);
            GameState.app.lobbyScreen.roomListPanel.setVisible(true);
            GameState.app.lobbyScreen.createRoomDialog.setVisible(true);
        } else {
            GameState.app.getTableView().gameInfo.remove();
            GameState.app.getTableView().gameInfo = null;
            GameState.app.getTableView().sendButton.setVisible(true);
            GameState.app.getTableView().chatScroll.setVisible(true);
            GameState.app.getTableView().chatField.setVisible(true);

            // Unchecks the status button, hides the players panel and empties its rows, so the next
            // opening starts blank.
            GameState.app.getTableView().statusButton.setChecked(false);
            GameState.app.getTableView().leftSeatPanel.setVisible(false);
            GameState.app.getTableView().leftSeatPanel.footerPanel.rows.clear();
        }
    }
}
