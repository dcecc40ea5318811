/*
 * Shows the history of the conversation with GameState.chatPartner. On construction it first
 * merges that partner's unread messages into historyByName and empties the unread list. It then
 * renders each message as a sender/time line over a wrapped body line, and lowers the lobby and
 * game-screen unread counters by one. addMessage appends one more message the same way. The parent
 * ChatInputPanel must have headerBar, sendButton and inputField built before this panel.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.a.game.FileLogger;

import app.events.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable message history for one conversation. It fills the ChatInputPanel below the header bar and
 * leaves room for the send button.
 */
public class ChatLogPanel extends DialogFlags {

    /**
     * Holds two rows per message: the sender and time header, then the body.
     */
    public Table messageTable;
    public ScrollPane scrollPane;
    private ChatInputPanel parent;

    public ChatLogPanel(ChatInputPanel p)
    {
        this.parent = p;
        float height =parent.getHeight() - parent.headerBar.getHeight();
        float width = parent.getWidth();
        // The int cast applies only to height. A 700 parent with a 100 header and a 60 button
        // gives 700 - 100 = 600, then 600 - 1 - 60 = 539.
        setHeight((int)height-1-parent.sendButton.getHeight());
        setWidth(width);
        setPosition(0,0);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameState.app.game.getAssets().winLoseFont;
        labelStyle.fontColor = Color.BLACK;

        messageTable = new Table(GameState.app.game.getAssets().getSkin());
        messageTable.setWidth(getWidth()-10);
        messageTable.setHeight(getHeight()-10);
        messageTable.setPosition(parent.inputField.getX(),parent.inputField.getY());
        // Anchoring bottom-left keeps a short history against the bottom of the view instead of
        // floating at the top.
        messageTable.bottom().left();
        messageTable.setRound(true);
        messageTable.setClip(false);

        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.background = GameState.app.game.getAssets().getSkin().getDrawable(GameState.app.game.getAssets().contentJ4Key);

        scrollPane = new ScrollPane(messageTable,scrollStyle);
        scrollPane.setDebug(true);
        scrollPane.setWidth(messageTable.getWidth());
        scrollPane.setHeight(messageTable.getHeight());
        scrollPane.setPosition(messageTable.getX(),messageTable.getY());

        // An empty chatPartner loads no history, so the panel opens with no rows.
        boolean hadUnread = false;
        if(!GameState.chatPartner.isEmpty())
        {
            FileLogger.logger.print(GameState.historyByName.toString());
            List<ChatMessage> history = GameState.historyByName.get(GameState.chatPartner);
            List<ChatMessage> unread = GameState.unreadByName.get(GameState.chatPartner);
            // Both lists are created and stored, so later lookups for this partner in either map
            // return a list.
            if(history == null)
            {
                history = new ArrayList<ChatMessage>();
                GameState.historyByName.put(GameState.chatPartner,history);

            }
            if(unread == null)
            {
                unread = new ArrayList<ChatMessage>();
                GameState.unreadByName.put(GameState.chatPartner,unread);

            }

            // Read before the unread list is replaced, because the counter step further down needs
            // it after the list is emptied.
            hadUnread = unread.size() > 0;
            // move the unread messages into the conversation history
            GameState.historyByName.get(GameState.chatPartner).addAll(unread);
            // The unread entry becomes an empty list, so reopening the conversation does not move
            // the same messages into history twice.
            GameState.unreadByName.put(GameState.chatPartner,new ArrayList<ChatMessage>());

            if(history != null)
            {
                for (int i = 0; i < history.size(); i++) {
                    ChatMessage message = history.get(i);
                    Label labelLeft = new Label(message.getMessage(), labelStyle);
                    labelLeft.setWrap(true);
                    // The 24-hour pattern turns a 2:05:09 pm timestamp into 14:05:09.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

                    // The header reads, for example, "anna: (14:05:09)".
                    Label labelLeftDate = new Label(message.getUsernameSend() + ": (" + dateFormat.format(message.getDate()) + ")", GameState.app.game.getAssets().loseLabelStyle);

                    messageTable.add(labelLeftDate).left().padBottom(5);
                    messageTable.row();
                    // Bodies wrap within the scroll width minus 50, so a 470-wide pane gives
                    // 420-wide text.
                    messageTable.add(labelLeft).left().padLeft(5).padBottom(5).width(scrollPane.getWidth() - 50);
                    messageTable.row();
                    messageTable.bottom();
                    // The value is past the scrollable range. libGDX clamps it to the maximum,
                    // which leaves the view on the newest message.
                    scrollPane.setScrollY(messageTable.getPrefHeight() + labelLeft.getPrefHeight());
                    parent.inputField.setText("");
                }

                GameState.historyByName.put(GameState.chatPartner,history);
            }
        }

        // A missing screen or non-numeric counter text is swallowed. A failure on the lobby
        // counter also skips the game-screen counter, and the scroll pane is still added.
        try
        {
            // lower the unread counters when this conversation had unread messages, hiding them
            // when the last one is read
            if(hadUnread && Integer.parseInt(GameState.app.lobbyScreen.topBar.mailOverlay.label.getText().toString())>0)
            {
                // A counter of exactly 1 means this was the last unread conversation, so the badge
                // and number are hidden rather than showing 0.
                if(Integer.parseInt(GameState.app.lobbyScreen.topBar.mailOverlay.label.getText().toString()) == 1)
                {
                    GameState.app.lobbyScreen.topBar.mailOverlay.badge.setVisible(false);
                    GameState.app.lobbyScreen.topBar.mailOverlay.label.setVisible(false);
                }
                else
                {
                    // The counter drops by one per conversation, however many messages were
                    // unread. For example, "3" becomes "2".
                    GameState.app.lobbyScreen.topBar.mailOverlay.label.setText(""+(Integer.parseInt(GameState.app.lobbyScreen.topBar.mailOverlay.label.getText().toString())-1));

                }

            }
            // The game screen's side bar counter follows the same rule as the lobby counter.
            if(hadUnread && Integer.parseInt(GameState.app.getTableView().sideBar.label.getText().toString())>0)
            {
                if(Integer.parseInt(GameState.app.getTableView().sideBar.label.getText().toString()) == 1)
                {
                    GameState.app.getTableView().sideBar.badge.setVisible(false);
                    GameState.app.getTableView().sideBar.label.setVisible(false);

                }
                else
                {
                    GameState.app.getTableView().sideBar.label.setText(""+(Integer.parseInt(GameState.app.getTableView().sideBar.label.getText().toString())-1));

                }


            }

        }catch(Exception e){}

        this.addActor(scrollPane);
    }

    /**
     * Appends one message using the constructor's two-row layout, reading scrollPane's width, so
     * it must run after construction. It changes only the view and leaves historyByName untouched.
     */
    public void addMessage(ChatMessage msg)
    {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameState.app.game.getAssets().winLoseFont;
        labelStyle.fontColor = Color.BLACK;

        Label labelLeft = new Label(msg.getMessage(), labelStyle);
        labelLeft.setWrap(true);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

        Label labelLeftDate = new Label(msg.getUsernameSend()+": ("+dateFormat.format(msg.getDate())+")", GameState.app.game.getAssets().loseLabelStyle);

        messageTable.add(labelLeftDate).left().padBottom(5);
        messageTable.row();
        messageTable.add(labelLeft).left().padLeft(5).padBottom(5).width(scrollPane.getWidth() - 50);
        messageTable.row();
        messageTable.bottom();
        // As in the constructor, the oversized value is clamped, which scrolls to the newest
        // message.
        scrollPane.setScrollY(messageTable.getPrefHeight()+labelLeft.getPrefHeight());
        // Clears the input field after each message is shown.
        parent.inputField.setText("");
    }

}
