package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.List;

import sfs2x.client.entities.Room;

/**
 * A touch on a room row selects that room and asks the server for its info.
 */
class GameRowTouchListener extends InputListener {
    final GameListPanel panel;

    GameRowTouchListener (GameListPanel item) {
        this.panel = item;
    }

    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        super.touchDown(event, x, y, pointer, button);
        // The table row index picks the tapped row, whose room is selected. After a search the
        // rows shown are only some of the "games" rooms.
        int row = panel.gameTable.getRow(y);
        List<Room> joinedRooms = GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games");
        if (joinedRooms.size() > 0 && row >= 0 && row < panel.gameTable.getChildren().size) {
            Room currentRoom = ((LobbyRow) panel.gameTable.getChildren().get(row)).room;
            // The info panel's "cell" label is set to "TABLE " plus the room name before the
            // info request.
            GameState.currentRoom = currentRoom;
            ((Label)(GameState.app.lobbyScreen.playerInfoPanel.findActor("cell"))).setText("TABLE " + currentRoom.getName());
            GameState.app.requestRoomInfo(currentRoom.getName());
        }
        return true;
    }
}
