package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;
import java.util.Map;

import app.events.ChatMessage;

/**
 * One row per group key in unreadByName with a message. Each row names the other party, taken
 * from one message of that group.
 */
public class GroupListPanel extends DialogFlags {
    public Table listTable;
    ScrollPane scrollPane;
    private ToolPanel parent;
    public GroupListPanel(ToolPanel p)
    {
        this.parent = p;
        float height =parent.getHeight()-parent.headerSection.getHeight()-parent.bodySection.getHeight();
        float width = parent.getWidth();
        setHeight((int)height-1);
        setWidth(width);
        setPosition(0,0);

        listTable = new Table(GameState.app.game.getAssets().getSkin());
        listTable.top();
        scrollPane = new ScrollPane(listTable);
        scrollPane.setPosition(0,0);
        scrollPane.setWidth(getWidth());
        scrollPane.setHeight(getHeight());


        ToolPanelTab row = null;

        for(Map.Entry<String, List<ChatMessage>> entry : GameState.unreadByName.entrySet())
        {
            // A group with neither unread nor stored messages gets no row.
            row = null;
            // With unread messages, the first unread one decides the row. With none, the first
            // message of the stored history does.
            if(entry.getValue().size()>0)
            {
                // Runs a single time, so only the first message is read.
                for(int i=0; i < 1; i++) {
                    ChatMessage cm = entry.getValue().get(i);
                    // A set flag takes the sender's id and name as the other party. Otherwise the
                    // receiver's are taken.
                    if(cm.isIncoming())
                    {
                        row = new ToolPanelTab(entry.getKey(),cm.getSendId(),p);
                        GameState.chatRowsByName.put(cm.getUsernameSend(),row);
                    }
                    else
                    {
                        row = new ToolPanelTab(entry.getKey(),cm.getReceiveId(),p);
                        GameState.chatRowsByName.put(cm.getUsernameReceive(),row);
                    }

                }
            }
            else
            {

                // Expects historyByName to hold a list for each key of unreadByName, as
                // ChatLogPanel creates them in pairs.
                List<ChatMessage> history = GameState.historyByName.get(entry.getKey());
                for (int i = 0; i < 1 && i < history.size(); i++) {
                    ChatMessage cm = history.get(i);
                    if(cm.isIncoming())
                    {
                        row = new ToolPanelTab(entry.getKey(),cm.getSendId(),p);
                        GameState.chatRowsByName.put(cm.getUsernameSend(),row);
                    }
                    else
                    {
                        row = new ToolPanelTab(entry.getKey(),cm.getReceiveId(),p);
                        GameState.chatRowsByName.put(cm.getUsernameReceive(),row);
                    }


                }


            }
            if(row == null) continue;
            listTable.add(row);
            listTable.row().padTop(1);
        }


        listTable.addListener(new GroupRowTouchListener(this));

        addActor(scrollPane);
    }


    // refreshes the unread count of a listed group, or adds a row for a new one
    public void updateGroups(ChatMessage cm)
    {
        boolean isFound = false;
        // Only groups with unread messages are checked. A group with an empty list gets no update
        // and no new row.
        for(Map.Entry<String, List<ChatMessage>> entry : GameState.unreadByName.entrySet()) {
            if (entry.getValue().size() > 0) {
                isFound= false;
                for(int i=0; i < listTable.getChildren().size;i++)
                {
                    if(!listTable.hasChildren()) break;
                        // The cast expects every child of listTable to be a ToolPanelTab.
                        // row() adds no actors, so the children are just the rows.
                        ToolPanelTab row = (ToolPanelTab) listTable.getChildren().get(i);
                        if (row.userName.equals(entry.getKey())) {

                            isFound = true;
                            if (row != null) {
                                // The badge shows the unread list size, for example 4 unread gives
                                // "4".
                                row.countLabel.setText("" + entry.getValue().size());

                            }
                            break;
                        }

                }

                if(!isFound)
                {

                    ToolPanelTab newRow = null;
                    // A new row takes its party id from the first unread message of its own
                    // group, as the constructor does.
                    if(entry.getValue().get(0).isIncoming())
                    {
                         newRow = new ToolPanelTab(entry.getKey(),entry.getValue().get(0).getSendId(),parent);
                    }
                    else
                    {
                        newRow = new ToolPanelTab(entry.getKey(),entry.getValue().get(0).getReceiveId(),parent);
                    }
                    listTable.add(newRow);
                    listTable.row().padTop(1);
                }
            }






        }
    }

}
