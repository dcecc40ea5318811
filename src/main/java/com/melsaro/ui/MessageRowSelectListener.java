/*
 * Highlights a touched chat message row and restores the previously selected one. The selection is
 * tracked in GameState.selectedMessageText, and rows are looked up in GameState.messageRowsByText.
 * Unlike the user and room listeners, all the work is inside the check, so touching the row that
 * is already selected changes nothing.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class MessageRowSelectListener extends InputListener {
    final LobbyRow owner;

    MessageRowSelectListener(LobbyRow container) {
        owner = container;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        LobbyRow focusedRow;
        // The identity is the name of the touched actor's parent. It must match the keys of
        // messageRowsByText for the old row to be found.
        String touchedName = event.getTarget().getParent().getName();
        if(!GameState.selectedMessageText.equals(touchedName)) {
            focusedRow = GameState.messageRowsByText.get(GameState.selectedMessageText);
            if (focusedRow!=null) {
                focusedRow.removeActor(focusedRow.background);
                focusedRow.background = new Image(GameState.app.game.getAssets().getDrawable("contentJ1"));
                focusedRow.background.setWidth(GameState.app.lobbyScreen.chatPanel.getWidth());
                // The background height is a ninth of the chat panel height, the same fraction
                // LobbyRow uses for message row height.
                focusedRow.background.setHeight((((int)GameState.app.lobbyScreen.chatPanel.getHeight())/9));
                focusedRow.background.setName("background");
                focusedRow.background.invalidate();
                // timeLabel is the first label a message row adds, so inserting before it puts the
                // background back at the bottom of the draw order.
                focusedRow.addActorBefore(focusedRow.timeLabel,focusedRow.background);
            }
            GameState.selectedMessageText = touchedName;
            owner.removeActor(owner.background);
            owner.background = new Image(GameState.app.game.getAssets().getDrawable("contentJ3"));
            owner.background.setWidth(GameState.app.lobbyScreen.chatPanel.getWidth());
            owner.background.setHeight((((int)GameState.app.lobbyScreen.chatPanel.getHeight())/9));
            owner.background.setName("background");
            owner.background.invalidate();
            owner.addActorBefore(owner.timeLabel,owner.background);
        }
        // InputListener's touchDown returns false, so no touchUp or drag events follow for this
        // touch.
        return super.touchDown(event, x, y, pointer, button);
    }
}
