/*
 * Checks private chat between the lobby's player and a second player on its own connection. A chat
 * opened from a player's row sends to that player, and a reply shows in the open chat. A reply
 * that comes after the chat is closed raises the unread badge until the chat is opened again.
 * Messages travel URL-encoded as UTF-8, so the other side encodes what it sends and decodes what
 * it gets.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.melsaro.OtherPlayer;
import com.melsaro.ui.ChatInputPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.UserRow;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.junit.BeforeClass;
import org.junit.Test;

import sfs2x.client.requests.PrivateMessageRequest;

public class PrivateChatTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void aChatFromAPlayersRowReachesTheOtherAndRepliesShowOpenOrUnread() throws Exception {
		LobbyScreen lobby = login("ERIN0001", "pw");
		OtherPlayer frank = new OtherPlayer("FRANK001", "pw");
		// Own user id, which the other player's replies are addressed to.
		int me = GameState.app.smartFox.getMySelf().getId();
		// Waits until this client holds the other player's fullname variable before opening the
		// chat, whose title shows that name.
		waitFor(5, () -> "FRANK001".equals(GameState.app.smartFox.getUserManager()
				.getUserById(frank.smartFox.getMySelf().getId()).getVariable("fullname").getStringValue()));
		ChatInputPanel chat = openChat(lobby);
		assertEquals("Chat with FRANK001", onRender(() -> chat.headerBar.titleLabel.getText().toString()));
		type(chat.inputField, "xin chào", 0);
		tap(chat.sendButton);
		// The message arrives URL-encoded, so the non-ASCII text is decoded before comparing.
		assertEquals("xin chào", URLDecoder.decode((String) frank.waitEvent("privateMessage").getArguments().get("message"), "UTF-8"));
		frank.smartFox.send(new PrivateMessageRequest(URLEncoder.encode("hello back", "UTF-8"), me));
		waitFor(5, () -> label(chat.logPanel.messageTable, "hello back") != null);
		// Tapping the chat panel's last child closes it, so the next reply arrives unread.
		tap(chat.getChildren().peek());
		frank.smartFox.send(new PrivateMessageRequest(URLEncoder.encode("still there?", "UTF-8"), me));
		// With the chat closed, the reply is counted: the badge shows and reads 1.
		waitFor(5, () -> lobby.topBar.mailOverlay.badge.isVisible()
				&& lobby.topBar.mailOverlay.label.getText().toString().equals("1"));
		// Reopening the chat shows all three messages in its log and hides the badge again.
		ChatInputPanel again = openChat(lobby);
		for (String text : new String[] { "xin chào", "hello back", "still there?" }) {
			assertNotNull(text, onRender(() -> label(again.logPanel.messageTable, text)));
		}
		assertEquals(false, onRender(() -> lobby.topBar.mailOverlay.badge.isVisible()));
	}

	/** Opens the lobby's players list and taps the chat button on FRANK001's row. */
	private static ChatInputPanel openChat(LobbyScreen lobby) throws Exception {
		// The players list must be open and hold the row named after the player before its chat
		// button can be tapped.
		tap(GameState.app.game.getAssets().lobbyButton);
		waitFor(5, () -> lobby.userListPanel != null && lobby.userListPanel.findActor("FRANK001") != null);
		tap(onRender(() -> ((UserRow) lobby.userListPanel.findActor("FRANK001")).chatButton));
		// Returns only once the chat panel sits on the lobby's stage.
		waitFor(5, () -> lobby.chatInputPanel != null && lobby.chatInputPanel.getStage() == lobby.getStage());
		return lobby.chatInputPanel;
	}
}
