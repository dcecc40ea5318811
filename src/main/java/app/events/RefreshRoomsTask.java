/*
 * Rebuilds the lobby room list after a room is removed. It drops that room's row and map entry,
 * clears the table, then adds a fresh LobbyRow for each room in the "games" group. The row whose
 * name matches GameState.tableName is highlighted. If the removed room was the current table,
 * tableName and currentRoom are reset and the player info cells are emptied.
 */
package app.events;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyRow;

import java.util.List;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;

class RefreshRoomsTask implements Runnable {
    final SmartFoxHandler owner;
    private final BaseEvent event;

    RefreshRoomsTask(SmartFoxHandler smartFoxHandler, BaseEvent baseEvent) {
        owner = smartFoxHandler;
        event = baseEvent;
    }

    public void run() {
        Room room = (Room) event.getArguments().get("room");
        // The removed name is kept because room is reused for each room in the loop below.
        String removedName = room.getName();
        LobbyRow row = GameState.roomRowsByName.get(room.getName());
        GameState.roomRowsByName.remove(room.getName());
        owner.lobbyScreen.roomListPanel.roomList.gameTable.removeActor(row);
        List<Room> roomList = GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games");
        // The list is cleared and rebuilt, so every remaining room gets a fresh row and a fresh
        // roomRowsByName entry keyed by room name.
        owner.lobbyScreen.roomListPanel.roomList.gameTable.clearChildren();
        for (int i = 0; i < roomList.size(); i++) {
            room = roomList.get(i);
            row = new LobbyRow(room, owner.lobbyScreen.roomListPanel);
            // GameState.tableName must not be null, since equals is called on it for every room.
            if (GameState.tableName.equals(room.getName())) {
                // The highlighted row swaps its background for an image sized to the list header.
                // The image is inserted before the room name label, so the name draws over it.
                row.removeActor(row.background);
                Drawable drawable = GameState.app.game.getAssets().getDrawable(
                        GameState.app.game.getAssets().contentJ3Key);
                row.background = new Image(drawable);
                row.background.setWidth(GameState.app.lobbyScreen.roomListPanel.header.getWidth());
                row.background.setHeight(GameState.app.lobbyScreen.roomListPanel.header.getHeight());
                row.background.setName("background");
                row.addActorBefore(row.roomNameLabel, row.background);
            }
            // For a String name, toString returns the same text, so the key matches the one
            // removed above.
            GameState.roomRowsByName.put(room.getName().toString(), row);
            // Each row gets 2 units of top padding and a row() call, so every room sits on its own
            // table row.
            owner.lobbyScreen.roomListPanel.roomList.gameTable.add(row).padTop(2f);
            owner.lobbyScreen.roomListPanel.roomList.gameTable.row();
        }
        if (GameState.tableName.equals(removedName)) {
            GameState.tableName = "";
            GameState.currentRoom = null;
            ((Label) owner.lobbyScreen.playerInfoPanel.cellTable.findActor("cell")).setText("");
            // Clears the label named "cell" above and then the seven labels named "cell0" to
            // "cell6".
            for (int i = 0; i < 7; i++) {
                ((Label) owner.lobbyScreen.playerInfoPanel.cellTable.findActor("cell" + i))
                        .setText("");
            }
        }
    }
}
