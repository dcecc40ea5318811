/*
 * Lists the users of the first room in the "default" group as scrollable rows, leaving out the
 * current user. Each row is also registered in GameState.userRowsByName under the user's full
 * name. userTable and userRows are static, so every new LobbyPanel replaces the shared table and
 * row list that all instances see. The panel's height is what the parent's header and body leave,
 * e.g. 700 - 100 - 200 = 400, less 1 gives 399.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.bo.UserLobby;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

public class LobbyPanel extends DialogFlags {
    private FullScreenPanel parent;
    public static Table userTable;
    public Image background;
    public List<UserLobby> lobbyUsers;
    public static List<UserRow> userRows;
    public List<LobbyRow> rows;

    Room defaultRoom;
    ScrollPane scrollPane;
    public String mode = "";
    public LobbyPanel(FullScreenPanel p)
    {
        this.parent = p;
        List<Room> defaultRooms = GameState.app.smartFox.getRoomManager().getRoomListFromGroup("default");
        // Null when the group has no rooms. The size check before the loop keeps it from being
        // used then.
        defaultRoom = defaultRooms.size() > 0 ? defaultRooms.get(0) : null;
        lobbyUsers = new ArrayList<UserLobby>();
        userRows = new ArrayList<UserRow>();
        rows = new ArrayList<LobbyRow>();

        Drawable bgDrawable = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key);
       this.background = new Image(bgDrawable);
        background.setName("bg");
        background.setFillParent(true);

        float height =parent.getHeight()-parent.headerPanel.getHeight()-parent.bodyPanel.getHeight();
        float width = parent.getWidth();
        setHeight((int)height-1);
        setWidth(width);
        setPosition(0,0);

        userTable = new Table();
        userTable.top();



        if(defaultRooms.size()>0)
        {

            // The loop counts with getUserCount but indexes getUserList, so the two must agree in
            // size.
            for(int i = 0; i < defaultRoom.getUserCount(); i++) {
                UserLobby lobbyUser = new UserLobby();

                List<User> users = defaultRoom.getUserList();
                if(users.size() > 0)
                {
                    lobbyUser.setId(users.get(i).getId());
                    lobbyUser.setName(users.get(i).getVariable("fullname").getStringValue());
                    // The balance is stored as text of the double, so 1500 becomes "1500.0".
                    lobbyUser.setBalance("" + users.get(i).getVariable("balance").getDoubleValue());
                    lobbyUsers.add(lobbyUser);

                    // the current user is not listed
                    if(users.get(i).isItMe())
                    {
                        // The user is added first and then removed, so the current user ends with
                        // no list entry and no row.
                        lobbyUsers.remove(lobbyUser);
                        continue;
                    }

                    UserRow row;
                    if (mode.equals("Game")) {
                        HalfScreenPanel container = GameState.app.getTableView().leftSeatPanel;
                        row = new TableUserRow(lobbyUser, container);
                    }
                    else {
                        row = new LobbyUserRow(lobbyUser, this.parent);
                    }

                    row.setName(lobbyUser.getName().toString());
                    // Names are the map keys, so two users with the same full name leave only the
                    // later row in the map.
                    GameState.userRowsByName.put(lobbyUser.getName().toString(), row);
                    userTable.add(row);
                    userTable.row().padTop(1);
                    userRows.add(row);
                }



            }

        }

        scrollPane = new ScrollPane(userTable);
        scrollPane.setPosition(0,0);
        scrollPane.setWidth(getWidth());
        scrollPane.setHeight(getHeight());

        this.addActor(scrollPane);

    }

}
