package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.melsaro.bo.UserLobby;

import java.util.ArrayList;
import java.util.List;

/**
 * The users come from the static lobbyUsers list, which every instance shares.
 */
public class LobbyListPanel extends DialogFlags {
    public HalfScreenPanel parent;
    public Table rowTable;
    public static List<UserLobby> lobbyUsers = new ArrayList<UserLobby>();

    public List<LobbyRow> pendingRows;



    ScrollPane scrollPane;
    public List<UserRow> rows = new ArrayList<UserRow>();
    public LobbyListPanel(HalfScreenPanel p)
    {
        parent = p;
        float height =parent.getHeight()-parent.headerPanel.getHeight()-parent.bodyPanel.getHeight();
        float width = parent.getWidth();
        setHeight((int)height-1);
        setWidth(width);

        // Starts empty and is not filled here.
        pendingRows =  new ArrayList<LobbyRow>();

        rowTable = new Table();
        rowTable.top();
        scrollPane = new ScrollPane(rowTable);
        scrollPane.setPosition(0,0);
        scrollPane.setWidth(getWidth());
        scrollPane.setHeight(getHeight());

        this.populateUsers();

        this.addActor(scrollPane);




    }

    /**
     * Appends a row per lobby user without clearing existing rows. A second call duplicates rows
     * in rowTable and rows, while userRowsByName keeps the latest row for each name.
     */
    public void populateUsers()
    {

        for (int i = 0; i < lobbyUsers.size(); i++) {
            UserLobby userLobby = lobbyUsers.get(i);
            // Rows are always TableUserRow, bound to the game screen's leftSeatPanel rather than
            // this panel's parent.
            UserRow row = new TableUserRow(userLobby, GameState.app.getTableView().leftSeatPanel);
            row.setName(userLobby.getName().toString());
            GameState.userRowsByName.put(userLobby.getName().toString(), row);
            rowTable.add(row);
            rowTable.row().padTop(1);
            rows.add(row);


        }

    }

}
