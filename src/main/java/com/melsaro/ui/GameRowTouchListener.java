package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.List;

import sfs2x.client.entities.Room;

/**
 * A touch on a room row selects that room and joins it.
 */
class GameRowTouchListener extends InputListener {
    final GameListPanel panel;

    GameRowTouchListener (GameListPanel item) {
        this.panel = item;
    }

    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        super.touchDown(event, x, y, pointer, button);
        // The table row index is used as an index into the "games" room list, so the order must
        // match the order GameListPanel used when building the rows.
        int row = panel.gameTable.getRow(y);
        List<Room> joinedRooms = AppState.app.client.getRoomManager().getRoomListFromGroup("games");
        if (joinedRooms.size() > 0) {
            Room currentRoom = joinedRooms.get(row);
            // The table screen's "cell" label is set to "TABLE " plus the room name before the
            // join request.
            AppState.currentRoom = currentRoom;
            ((Label)(AppState.app.loginScreen.tableScreen.root.findActor("cell"))).setText("TABLE " + currentRoom.getName());
            AppState.app.joinRoom(currentRoom.getName());
        }
        Room currentRoom = AppState.app.client.getRoomManager().getRoomListFromGroup("games").get(row);
        AppState.currentRoom = currentRoom;
        ((Label)(AppState.app.loginScreen.tableScreen.root.findActor("cell"))).setText("TABLE " + currentRoom.getName());
        AppState.app.joinRoom(currentRoom.getName());
        return true;
    }
}
