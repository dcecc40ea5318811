/*
 * Turns a chat event into two labels at the bottom of the table view's chat table. The first is a
 * header with the sender's "fullname" variable and the local time as HH:mm:ss, and the second is
 * the wrapped message body. The text is URL-decoded as UTF-8 before use. The handler then scrolls
 * the chat pane down and clears the chat input field, whoever sent the message. The ChatMessage it
 * fills supplies only the date shown in the header.
 */
package app.events;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.ui.GameState;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.User;

class ChatLabelUpdater implements Runnable {
    final SmartFoxHandler controller;
    private final BaseEvent event;

    ChatLabelUpdater( final SmartFoxHandler handler, final BaseEvent event) {
		this.controller = handler;
        this.event = event;
	}
	
    @Override
	public void run(){
    	ChatMessage chatmessage = new ChatMessage();
        String msg = (String)event.getArguments().get("message");
        try {
			// URLDecoder also turns each '+' into a space. UTF-8 is a standard charset, so the
			// catch is not expected to run.
			msg = URLDecoder.decode(msg, "UTF-8");
		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		}
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        User sender = (User) event.getArguments().get("sender");
        chatmessage.setUsernameSend(sender.getName());
        chatmessage.setMessage(msg);
        chatmessage.setDate(new Date());
        chatmessage.setIncoming(sender.getId() != controller.smartFox.getMySelf().getId());
        // Whitespace is collapsed only for display, so "hi\n  there " shows as "hi there".
        String chatText = msg.replaceAll("\\s+"," " ).trim();
        Label headerLabel = new Label(sender.getVariable("fullname").getStringValue()+": (" + sdf.format(chatmessage.getDate()) + ")", GameState.app.game.getAssets().timerLabelStyle);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font= GameState.app.game.getAssets().chatFont;
        style.fontColor=Color.WHITE;
        Label messageLabel = new Label(chatText, style);
        messageLabel.setWrap(true);
        controller.getTableView().chatTable.add(headerLabel).left().padBottom(5);
        controller.getTableView().chatTable.row();
        // The label needs a set width for wrapping to take effect. Here that width is the scroll
        // pane's width minus 50.
        controller.getTableView().chatTable.add(messageLabel).left().padLeft(5).padBottom(5).width(controller.getTableView().chatScroll.getWidth()-50);
        controller.getTableView().chatTable.row();
        controller.getTableView().chatTable.bottom();
        // This target is past the end of the content. ScrollPane clamps it to its maximum, so the
        // view lands at the bottom.
        controller.getTableView().chatScroll.setScrollY(controller.getTableView().chatTable.getPrefHeight()+messageLabel.getPrefHeight());
        controller.getTableView().chatField.setText("");
    }
}
