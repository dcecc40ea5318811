/*
 * Builds the scrollable room list for RoomListPanel. Its height is what the search bar, header and
 * footer leave, e.g. 600 - 50 - 80 - 70 = 400. Each row is also stored in GameState.roomRowsByName
 * by room name, so a later room with the same name overwrites the map entry, though both rows stay
 * in the table. A GameRowTouchListener on the table turns taps into room selection.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import sfs2x.client.entities.Room;

/**
 * One LobbyRow per room in the "games" group, in room-manager order. The touch listener relies
 * on this order.
 */
public class GameListPanel extends DialogFlags {
    public ScrollPane scrollPane;
    public Table gameTable;
    private RoomListPanel parent;
    /**
     * After the loop this holds the last room in the group, or null when the group is empty.
     */
    private Room room;
    public GameListPanel(RoomListPanel p)
    {
        this.parent = p;
        float height = parent.getHeight()-parent.searchBar.getHeight()-parent.header.getHeight()-parent.footer.getHeight();
        float width = parent.getWidth();
        setHeight((int)height);
        setWidth(width);
        gameTable = new Table(GameState.app.game.getAssets().getSkin());
        gameTable.top();
        scrollPane = new ScrollPane(gameTable);
        scrollPane.setWidth(getWidth());
        scrollPane.setHeight(getHeight());
        scrollPane.setPosition(0,0);
        room = null;
        // The group's room list is fetched again for the bound check and for each element.
        for(int i = 0; i < GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games").size(); i++)
        {
            room = GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games").get(i);
            LobbyRow row = new LobbyRow(room,parent);
            GameState.roomRowsByName.put(room.getName(),row);
            gameTable.add(row).padTop(2);
            gameTable.row();



        }

        gameTable.addListener(new GameRowTouchListener(this));
        addActor(scrollPane);

    }


}
