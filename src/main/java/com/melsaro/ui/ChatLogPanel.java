package com.melsaro.ui;

import com.engine.core.ui.DialogFlags;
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
 * Scrollable message history for one conversation. It fills the ChatInput below the header bar and
 * leaves room for the send button.
 */
public class ChatLogPanel extends DialogFlags {

    public Table messageTable;
    public ScrollPane scrollPane;
    private ChatInput parent;

    public ChatLogPanel(ChatInput p)
    {
        this.parent = p;
        float height =parent.getHeight() - parent.headerBar.getHeight();
        float width = parent.getWidth();
        // Leaves one pixel plus the send button's height free. For example, parent 600, header 80
        // and button 50 give a height of 469.
        setHeight((int)height-1-parent.sendButton.getHeight());
        setWidth(width);
        setPosition(0,0);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = AppState.app.loader.getAssets().winLoseFont;
        labelStyle.fontColor = Color.BLACK;

        messageTable = new Table(AppState.app.loader.getAssets().getSkin());
        messageTable.setWidth(getWidth()-10);
        messageTable.setHeight(getHeight()-10);
        // The table sits at the input field's origin, and the scroll pane copies the table's size
        // and position.
        messageTable.setPosition(parent.inputField.getX(),parent.inputField.getY());
        messageTable.bottom().left();
        messageTable.setRound(true);
        messageTable.setClip(false);

        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
        scrollStyle.background = AppState.app.loader.getAssets().getSkin().getDrawable(AppState.app.loader.getAssets().contentJ4);

        scrollPane = new ScrollPane(messageTable,scrollStyle);
        scrollPane.setDebug(true);
        scrollPane.setWidth(messageTable.getWidth());
        scrollPane.setHeight(messageTable.getHeight());
        scrollPane.setPosition(messageTable.getX(),messageTable.getY());

        // An empty pendingAvatar loads no history, so the panel opens with no rows.
        if(!AppState.pendingAvatar.isEmpty())
        {
            FileLogger.logger.print(AppState.handlersByName.toString());
            List<ChatMessage> handlers = AppState.handlersByName.get(AppState.pendingAvatar);
            List<ChatMessage> handlerGroup = AppState.handlersByGroup.get(AppState.pendingAvatar);
            // Either map may lack an entry for this conversation, so an empty list is created and
            // stored for the lookups below.
            if(handlers == null)
            {
                handlers = new ArrayList<ChatMessage>();
                AppState.handlersByName.put(AppState.pendingAvatar,handlers);

            }
            if(handlerGroup == null)
            {
                handlerGroup = new ArrayList<ChatMessage>();
                AppState.handlersByGroup.put(AppState.pendingAvatar,handlerGroup);

            }

            // move the unread messages into the conversation history
            AppState.handlersByName.get(AppState.pendingAvatar).addAll(handlerGroup);
            // The unread list is replaced after it is copied, so the same messages are not merged
            // into the history again on the next open.
            AppState.handlersByGroup.put(AppState.pendingAvatar,new ArrayList<ChatMessage>());

            if(handlers != null)
            {
                // Each message makes two rows: the sender with an HH:mm:ss time, then the wrapped
                // text 50 px narrower than the scroll pane.
                for (int i = 0; i < handlers.size(); i++) {
                    ChatMessage handler = handlers.get(i);
                    Label labelLeft = new Label(handler.getMessage(), labelStyle);
                    labelLeft.setWrap(true);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

                    Label labelLeftDate = new Label(handler.getUsernameSend() + ": (" + dateFormat.format(handler.getDate()) + ")", AppState.app.loader.getAssets().loseLabelStyle);

                    messageTable.add(labelLeftDate).left().padBottom(5);
                    messageTable.row();
                    messageTable.add(labelLeft).left().padLeft(5).padBottom(5).width(scrollPane.getWidth() - 50);
                    messageTable.row();
                    messageTable.bottom();
                    // Aims the view at the bottom of the table, where the newest message is.
                    scrollPane.setScrollY(messageTable.getPrefHeight() + labelLeft.getPrefHeight());
                    parent.inputField.setText("");
                }

                AppState.handlersByName.put(AppState.pendingAvatar,handlers);
            }
        }

        // A missing screen or non-numeric counter text is swallowed. A failure on the login
        // counter also skips the game-screen counter, and the scroll pane is still added.
        try
        {
            // lower the unread counters, hiding them when the last one is read
            if(Integer.parseInt(AppState.app.loginScreen.loginPanel.form.countField.getText().toString())>0)
            {
                // A count of 1 hides the counter rather than showing 0. A count of 3 becomes "2".
                if(Integer.parseInt(AppState.app.loginScreen.loginPanel.form.countField.getText().toString()) == 1)
                {
                    AppState.app.loginScreen.loginPanel.form.countLabel.setVisible(false);
                    AppState.app.loginScreen.loginPanel.form.countField.setVisible(false);
                }
                else
                {
                    AppState.app.loginScreen.loginPanel.form.countField.setText(""+(Integer.parseInt(AppState.app.loginScreen.loginPanel.form.countField.getText().toString())-1));

                }

            }
            if(Integer.parseInt(AppState.app.getGameScreen().sidePanel.countField.getText().toString())>0)
            {
                if(Integer.parseInt(AppState.app.getGameScreen().sidePanel.countField.getText().toString()) == 1)
                {
                    AppState.app.getGameScreen().sidePanel.countLabel.setVisible(false);
                    AppState.app.getGameScreen().sidePanel.countField.setVisible(false);

                }
                else
                {
                    AppState.app.getGameScreen().sidePanel.countField.setText(""+(Integer.parseInt(AppState.app.getGameScreen().sidePanel.countField.getText().toString())-1));

                }


            }

        }catch(Exception e){}

        this.addActor(scrollPane);
    }

    /**
     * Appends one message in the same two-row layout as the constructor and clears the input
     * field.
     */
    public void addMessage(ChatMessage msg)
    {
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = AppState.app.loader.getAssets().winLoseFont;
        labelStyle.fontColor = Color.BLACK;

        Label labelLeft = new Label(msg.getMessage(), labelStyle);
        labelLeft.setWrap(true);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");

        Label labelLeftDate = new Label(msg.getUsernameSend()+": ("+dateFormat.format(msg.getDate())+")", AppState.app.loader.getAssets().loseLabelStyle);

        messageTable.add(labelLeftDate).left().padBottom(5);
        messageTable.row();
        messageTable.add(labelLeft).left().padLeft(5).padBottom(5).width(scrollPane.getWidth() - 50);
        messageTable.row();
        messageTable.bottom();
        scrollPane.setScrollY(messageTable.getPrefHeight()+labelLeft.getPrefHeight());
        parent.inputField.setText("");
    }

}
