/*
 * Swaps room row backgrounds so the touched row shows contentJ3 and the previously selected row
 * returns to contentJ1, then logs the selected room name. Each new background is inserted before
 * the row's first foreground child, which is the lock icon for a locked room and the name label
 * otherwise, so it stays beneath the labels.
 */
package com.melsaro.ui;

import com.a.game.FileLogger;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Highlights the tapped room row and restores the previous one. Rows are keyed by room name in
 * GameState.tableName and roomRowsByName.
 */
class RoomRowSelectListener extends InputListener {
    final LobbyRow owner;

    RoomRowSelectListener(LobbyRow container) {
        owner = container;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        LobbyRow focusedRow;
        // The touched actor must be a direct child of a LobbyRow built for a room, because the
        // cast and the room lookup both go through that parent.
        String touchedName = ((LobbyRow)event.getTarget().getParent()).room.getName();
        // When the selected room is touched again, the reset is skipped but the owner's highlight
        // is still rebuilt below.
        if(!GameState.tableName.equals(touchedName)) {
            focusedRow = GameState.roomRowsByName.get(GameState.tableName);
            if (focusedRow != null) {
                focusedRow.removeActor(focusedRow.background);
                focusedRow.background = new Image(GameState.app.game.getAssets().getDrawable("contentJ1"));
                // The background is sized from the room list panel's header, not from the row's
                // own size.
                focusedRow.background.setWidth(GameState.app.lobbyScreen.roomListPanel.header.getWidth());
                focusedRow.background.setHeight(GameState.app.lobbyScreen.roomListPanel.header.getHeight());
                focusedRow.background.setName("background");

                // findActor("lock") only finds the icon when the room was password protected,
                // since only then was it added. addActorBefore needs its anchor to be a child, so
                // the name label is used otherwise.
                if (focusedRow.findActor("lock") != null)
                {
                    focusedRow.addActorBefore(focusedRow.lockIcon, focusedRow.background);
                }
                else {
                    focusedRow.addActorBefore(focusedRow.roomNameLabel, focusedRow.background);
                }
            }
        }
        GameState.tableName = touchedName;
        owner.removeActor(owner.background);
        owner.background = new Image(GameState.app.game.getAssets().getDrawable("contentJ3"));
        owner.background.setWidth(GameState.app.lobbyScreen.roomListPanel.header.getWidth());
        owner.background.setHeight(GameState.app.lobbyScreen.roomListPanel.header.getHeight());
        owner.background.setName("background");

        if (owner.findActor("lock") != null)
        {
            owner.addActorBefore(owner.lockIcon, owner.background);
        }
        else {
            owner.addActorBefore(owner.roomNameLabel, owner.background);
        }

        FileLogger.logger.print(GameState.tableName);
        // InputListener's touchDown returns false, so this listener gets no touchUp for the touch.
        return super.touchDown(event, x, y, pointer, button);
    }
}
