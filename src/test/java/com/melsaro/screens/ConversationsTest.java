package com.melsaro.screens;

import static com.melsaro.ClientHarness.find;
import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.OtherPlayer;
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
		for (String text : new String[] { "from ivan", "again ivan", "from hank" }) {
			OtherPlayer sender = text.contains("hank") ? hank : ivan;
			sender.smartFox.send(new PrivateMessageRequest(URLEncoder.encode(text, "UTF-8"), me));
			sender.waitEvent("privateMessage");
		}
		waitFor(5, () -> lobby.mainPanel.balancePanel.label.getText().toString().equals("2"));
		assertEquals("[HANK0001 1, IVAN0001 2]", openInbox(lobby).toString());
		type(find(lobby.statusPanel.headerSection, TextField.class), "iv", 0);
		assertEquals("[IVAN0001 2]", rows(lobby).toString());
		tap(onRender(() -> ((ToolPanelTab) lobby.statusPanel.footerSection.listTable.getChildren().first()).chatButton));
		waitFor(5, () -> lobby.resultPanel != null && label(lobby.resultPanel.footerBar.messageTable, "again ivan") != null);
		tap(onRender(() -> lobby.resultPanel.getChildren().peek()));
		assertEquals("[HANK0001 1, IVAN0001 -]", openInbox(lobby).toString());
		tap(onRender(() -> ((ToolPanelTab) lobby.statusPanel.footerSection.listTable.getChildren().get(1)).chatButton));
		waitFor(5, () -> lobby.resultPanel != null);
		assertEquals("1 true", onRender(() -> lobby.mainPanel.balancePanel.label.getText() + " " + lobby.mainPanel.balancePanel.label.isVisible()));
		tap(onRender(() -> lobby.resultPanel.getChildren().peek()));
		assertEquals("[HANK0001 1, IVAN0001 -]", openInbox(lobby).toString());
		ivan.smartFox.send(new PrivateMessageRequest(URLEncoder.encode("third ivan", "UTF-8"), me));
		waitFor(5, () -> lobby.mainPanel.balancePanel.label.getText().toString().equals("2"));
		assertEquals("[HANK0001 1, IVAN0001 1]", rows(lobby).toString());
		tap(GameState.app.game.getAssets().mailButton);
		hank.smartFox.send(new LogoutRequest());
		waitFor(5, () -> !GameState.handlersByGroup.containsKey("HANK0001"));
		assertEquals("[IVAN0001 1]", openInbox(lobby).toString());
	}

	/** Taps the Mail button and returns the rows of the conversations list it opens. */
	private static List<String> openInbox(LobbyScreen lobby) throws Exception {
		tap(GameState.app.game.getAssets().mailButton);
		waitFor(5, () -> lobby.statusPanel != null && lobby.statusPanel.getStage() == lobby.getStage());
		return rows(lobby);
	}

	/** Each row of the conversations list as its name and unread count. */
	private static List<String> rows(LobbyScreen lobby) throws Exception {
		return onRender(() -> {
			List<String> rows = new ArrayList<>();
			for (Actor row : lobby.statusPanel.footerSection.listTable.getChildren()) {
				rows.add(((ToolPanelTab) row).userName + " " + ((ToolPanelTab) row).countLabel.getText());
			}
			return rows;
		});
	}
}
