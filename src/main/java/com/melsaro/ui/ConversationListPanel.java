package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.List;
import java.util.Map;

import app.events.ChatMessage;

/**
 * One row per conversation key in unreadByName with a message. Each row names the other party,
 * taken from one message.
 */
public class ConversationListPanel extends DialogFlags {
    public Table listTable;
    ScrollPane scrollPane;
    private ListScreenPanel parent;
    public ConversationListPanel(ListScreenPanel p)
    {
        this.parent = p;
        float height =parent.getHeight()-parent.headerPanel.getHeight()-parent.bodyPanel.getHeight();
        float width = parent.getWidth();
        setHeight((int)height-2);
        setWidth(width);
        setPosition(0,0);

        listTable = new Table(GameState.app.game.getAssets().getSkin());
        listTable.top();
        scrollPane = new ScrollPane(listTable);
        scrollPane.setPosition(0,0);
        scrollPane.setWidth(getWidth());
        scrollPane.setHeight(getHeight());


        PanelTab row = null;

        for(Map.Entry<String, List<ChatMessage>> entry : GameState.unreadByName.entrySet())
        {
            // A conversation with neither unread nor stored messages gets no row.
            row = null;
            // With unread messages, the first unread one picks the party. With none, the first
            // history message does.
            if(entry.getValue().size()>0)
            {
                // Runs once, so only the first message is read.
                for(int i=0; i < 1; i++) {
                    ChatMessage cm = entry.getValue().get(i);
                    // A set flag means the other party is the sender, so its id and name are used.
                    // Otherwise the receiver's are used.
                    if(cm.isIncoming())
                    {
                        row = new PanelTab(entry.getKey(),cm.getSendId(),p);
                        GameState.chatRowsByName.put(cm.getUsernameSend(),row);
                    }
                    else
                    {
                        row = new PanelTab(entry.getKey(),cm.getReceiveId(),p);
                        GameState.chatRowsByName.put(cm.getUsernameReceive(),row);
                    }

                }
            }
            else
            {

                // Expects historyByName to hold a list for each key of unreadByName.
                // ChatLogPanel creates both entries together.
                List<ChatMessage> history = GameState.historyByName.get(entry.getKey());
                for (int i = 0; i < 1 && i < history.size(); i++) {
                    ChatMessage cm = history.get(i);
                    if(cm.isIncoming())
                    {
                        row = new PanelTab(entry.getKey(),cm.getSendId(),p);
                        GameState.chatRowsByName.put(cm.getUsernameSend(),row);
                    }
                    else
                    {
                        row = new PanelTab(entry.getKey(),cm.getReceiveId(),p);
                        GameState.chatRowsByName.put(cm.getUsernameReceive(),row);
                    }


                }


            }
            if(row == null) continue;
            listTable.add(row);
            listTable.row().padTop(1);
        }


        listTable.addListener(new ConversationRowListener(this));

        addActor(scrollPane);
    }

    // refreshes the unread count of a listed conversation, or adds a row for a new one
    public void updateConversations(ChatMessage cm)
    {
        boolean isFound = false;
        // Only conversations with unread messages are checked. An entry with an empty list gets no
        // update and no new row.
        for(Map.Entry<String, List<ChatMessage>> entry : GameState.unreadByName.entrySet()) {
            if (entry.getValue().size() > 0) {
                isFound= false;
                for(int i=0; i < listTable.getChildren().size;i++)
                {
                    if(!listTable.hasChildren()) break;
                    // The cast expects every child of listTable to be a PanelTab. row()
                    // adds no actors, so the children are just the rows.
                    PanelTab row = (PanelTab)listTable.getChildren().get(i);
                    if (row.userName.equals(entry.getKey())) {

                        isFound = true;
                        if (row != null) {
                            // The badge shows the unread list size, for example 3 unread gives
                            // "3".
                            row.countLabel.setText("" + entry.getValue().size());

                        }
                        break;
                    }

                }

                if(!isFound)
                {

                    PanelTab newRow = null;
                    // A new row takes its party id from the first unread message of its own
                    // entry, as the constructor does.
                    if(entry.getValue().get(0).isIncoming())
                    {
                        newRow = new PanelTab(entry.getKey(),entry.getValue().get(0).getSendId(),parent);
                    }
                    else
                    {
                        newRow = new PanelTab(entry.getKey(),entry.getValue().get(0).getReceiveId(),parent);
                    }
                    listTable.add(newRow);
                    listTable.row().padTop(1);
                }
            }






        }
    }

}
