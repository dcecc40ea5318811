/*
 * Follows private messages from other players into the lobby inbox and the table's message panel.
 * Unread messages are kept per sender in GameState.unreadByName and shown both as the mail badge
 * and as "name count" rows. The test filters the list by search, opens a conversation to clear its
 * count, and sees a sender dropped after logout. It then joins a table and checks the same list
 * and search there. openInbox taps Mail and waits for the tool panel, and the rows helpers read
 * each ChatItem's name and count label through onRender.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.find;
import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.row;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.text;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.OtherPlayer;
import com.melsaro.game.PokerTable;
import com.melsaro.ui.ChatItem;
import com.melsaro.ui.GameState;
import com.melsaro.ui.ToolPanelTab;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import sfs2x.client.requests.LogoutRequest;
import sfs2x.client.requests.PrivateMessageRequest;

public class ConversationsTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void theInboxListsPartnersWithUnreadCountsSearchesOpensAndDropsWhoLogsOut() throws Exception {
		LobbyScreen lobby = login("GINA0001", "pw");
		int me = GameState.app.smartFox.getMySelf().getId();
		OtherPlayer hank = new OtherPlayer("HANK0001", "pw");
		OtherPlayer ivan = new OtherPlayer("IVAN0001", "pw");
		// Ivan sends twice and Hank once, and each sender waits for its own privateMessage event
		// before the next send.
		for (String text : new String[] { "from ivan", "again ivan", "from hank" }) {
			OtherPlayer sender = text.contains("hank") ? hank : ivan;
			sender.smartFox.send(new PrivateMessageRequest(URLEncoder.encode(text, "UTF-8"), me));
			sender.waitEvent("privateMessage");
		}
		// The badge reads 2 after three messages, because it counts partners with unread mail
		// (Ivan 2, Hank 1) rather than messages.
		waitFor(5, () -> lobby.topBar.mailOverlay.label.getText().toString().equals("2"));
		// Hank's row comes first here, although Ivan wrote first.
		assertEquals("[HANK0001 1, IVAN0001 2]", openInbox(lobby).toString());
		type(find(lobby.toolPanel.headerSection, TextField.class), "iv", 0);
		assertEquals("[IVAN0001 2]", rows(lobby).toString());
		// With the list filtered to "iv", the first row is Ivan's, so the wait looks for his
		// second message in the log.
		tap(onRender(() -> ((ToolPanelTab) lobby.toolPanel.footerSection.listTable.getChildren().first()).chatButton));
		waitFor(5, () -> lobby.chatInputPanel != null && label(lobby.chatInputPanel.logPanel.messageTable, "again ivan") != null);
		// The chat input panel's last child is tapped to close it, after which Ivan's count shows
		// "-".
		tap(onRender(() -> lobby.chatInputPanel.getChildren().peek()));
		assertEquals("[HANK0001 1, IVAN0001 -]", openInbox(lobby).toString());
		// Row 1 is Ivan again, already read, so the badge stays at 1 for Hank and stays visible.
		tap(onRender(() -> ((ToolPanelTab) lobby.toolPanel.footerSection.listTable.getChildren().get(1)).chatButton));
		waitFor(5, () -> lobby.chatInputPanel != null);
		assertEquals("1 true", onRender(() -> lobby.topBar.mailOverlay.label.getText() + " " + lobby.topBar.mailOverlay.label.isVisible()));
		tap(onRender(() -> lobby.chatInputPanel.getChildren().peek()));
		assertEquals("[HANK0001 1, IVAN0001 -]", openInbox(lobby).toString());
		// A new message after Ivan's conversation was read starts his count again at 1 and raises
		// the badge back to 2.
		ivan.smartFox.send(new PrivateMessageRequest(URLEncoder.encode("third ivan", "UTF-8"), me));
		waitFor(5, () -> lobby.topBar.mailOverlay.label.getText().toString().equals("2"));
		assertEquals("[HANK0001 1, IVAN0001 1]", rows(lobby).toString());
		tap(GameState.app.game.getAssets().mailButton);
		hank.smartFox.send(new LogoutRequest());
		// Hank's logout removes his entry from unreadByName, and the list is read only after that
		// has happened.
		waitFor(5, () -> !GameState.unreadByName.containsKey("HANK0001"));
		assertEquals("[IVAN0001 1]", openInbox(lobby).toString());
		tap(GameState.app.game.getAssets().mailButton);
		OtherPlayer jack = new OtherPlayer("JACK0001", "pw");
		jack.smartFox.send(new PrivateMessageRequest(URLEncoder.encode("from jack", "UTF-8"), me));
		// Jack messages first and then sits at table 102. The room is found by search and joined,
		// and the wait also requires his unread entry to survive the move to the table screen.
		jack.join("102", "");
		type(find(lobby.roomListPanel.searchBar, TextField.class), "102", 0);
		tap(onRender(() -> row(lobby, "102")));
		waitFor(10, () -> lobby.playerInfoPanel.findActor("cell") != null && text(lobby.playerInfoPanel.findActor("cell")).equals("TABLE 102"));
		tap(GameState.app.game.getAssets().joinButton);
		waitFor(20, () -> GameState.app.game.getScreen() == GameState.app.tableScreen && GameState.unreadByName.containsKey("JACK0001"));
		PokerTable table = GameState.app.getTableView();
		tap(GameState.app.game.getAssets().messageButton);
		waitFor(5, () -> table.rightSeatPanel != null && table.rightSeatPanel.getStage() != null);
		// The table's right seat panel lists the same partners as the lobby, now without Hank.
		assertEquals("[IVAN0001 1, JACK0001 1]", rows(table.rightSeatPanel.footerPanel.listTable).toString());
		ivan.smartFox.send(new PrivateMessageRequest(URLEncoder.encode("fourth ivan", "UTF-8"), me));
		// Ivan's fourth message arrives while the panel is open, and the open list shows 2 without
		// being reopened.
		waitFor(5, () -> GameState.unreadByName.get("IVAN0001").size() == 2);
		assertEquals("[IVAN0001 2, JACK0001 1]", rows(table.rightSeatPanel.footerPanel.listTable).toString());
		type(find(table.rightSeatPanel.headerPanel, TextField.class), "iv", 0);
		assertEquals("[IVAN0001 2]", rows(table.rightSeatPanel.footerPanel.listTable).toString());
	}

	/** Taps the Mail button and returns the rows of the conversations list it opens. */
	private static List<String> openInbox(LobbyScreen lobby) throws Exception {
		tap(GameState.app.game.getAssets().mailButton);
		waitFor(5, () -> lobby.toolPanel != null && lobby.toolPanel.getStage() == lobby.getStage());
		return rows(lobby);
	}

	/** The rows of the lobby inbox. */
	private static List<String> rows(LobbyScreen lobby) throws Exception {
		return rows(lobby.toolPanel.footerSection.listTable);
	}

	/** Each row of a conversations list as its name and unread count. */
	private static List<String> rows(Table list) throws Exception {
		return onRender(() -> {
			List<String> rows = new ArrayList<>();
			// Every child is cast to ChatItem, so any other actor in the list would fail the cast.
			for (Actor row : list.getChildren()) {
				rows.add(((ChatItem) row).userName + " " + ((ChatItem) row).countLabel.getText());
			}
			return rows;
		});
	}
}
