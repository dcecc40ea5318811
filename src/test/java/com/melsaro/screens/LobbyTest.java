/*
 * Drives one logged-in lobby against a running server and checks what its panels show. Other
 * players on their own connections create, join, sit at and leave tables. Every test shares the
 * static lobby set in start, so players and tables one test leaves behind are still there for the
 * next. listAllTables brings the full table list back before each test. Widget reads go through
 * onRender, and changes that arrive from the server are awaited with waitFor under a time limit.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.text;
import static com.melsaro.ClientHarness.row;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.operator;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.b.a.screens.BaseScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.OtherPlayer;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyRow;
import com.melsaro.ui.UserRow;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sfs2x.client.entities.Room;

/** The lobby's own jobs, with other players on their own connections coming and going. */
public class LobbyTest {

	/**
	 * Set once in start by logging in; every test reads this same screen.
	 */
	private static LobbyScreen lobby;

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
		lobby = login("LOBBYMAIN", "secret");
	}

	@Before
	public void listAllTables() throws Exception {
		// Typing a backspace into the search field brings back the full table list, as the search
		// test shows after its query. This undoes any filter an earlier test left.
		type(field(lobby.roomListPanel.searchBar), "\b", 0);
	}

	@Test
	public void balanceBoxShowsOwnBalanceAndWinLoss() throws Exception {
		// A fresh account starts at $100,000 with no win or loss, and at zero the win-loss label
		// is gold.
		assertEquals("$100,000", onRender(() -> text(lobby.topBar.balanceBox.balanceLabel)));
		assertEquals("$0", onRender(() -> text(lobby.topBar.balanceBox.winLoseLabel)));
		assertEquals(Color.GOLD, onRender(() -> lobby.topBar.balanceBox.winLoseLabel.getColor()));
	}

	/** The lobby built at login fills its cells once the input panel is made, then takes the back key. */
	@Test
	public void theLobbyTakesTheBackKey() throws Exception {
		// backKeyEnabled is private to BaseScreen, so it is read by reflection on the lobby
		// instance.
		Field enabled = BaseScreen.class.getDeclaredField("backKeyEnabled");
		enabled.setAccessible(true);
		assertTrue(enabled.getBoolean(lobby));
	}

	@Test
	public void tableListShowsEachTableAndFollowsTablesAndPeople() throws Exception {
		// Table 103 exists from the server's start: no lock, stake $5, minimum $1000, no
		// spectators, no players, three seats.
		assertEquals("[103, $5, $1000, 0, 0, 3]", onRender(() -> cells(row(lobby, "103"))));
		OtherPlayer owner = new OtherPlayer("LISTOWNER", "pw");
		owner.createRoom("2", "45", "3", "secret");
		// The server names new tables, so the name is taken from the roomAdd event. The row then
		// reads lock, that name, $2, $400, 0 spectators, 1 player (the owner) and 3 seats.
		String table = ((Room) owner.waitEvent("roomAdd").getArguments().get("room")).getName();
		waitFor(10, () -> cells(row(lobby, table)).equals("[lock, " + table + ", $2, $400, 0, 1, 3]"));

		OtherPlayer guest = new OtherPlayer("LISTGUEST", "pw");
		guest.join("104", "");
		// Joining makes the guest a spectator, ending the row in 1, 0. Taking seat 2 moves it to
		// the player count, ending in 0, 1.
		waitFor(10, () -> cells(row(lobby, "104")).endsWith("1, 0, 4]"));
		guest.send("GET_A_SEAT", "seatId", 2);
		waitFor(10, () -> cells(row(lobby, "104")).endsWith("0, 1, 4]"));

		// When the owner leaves, the table is removed and its row goes from the list.
		owner.send("leftRoom", new SFSObject());
		waitFor(10, () -> row(lobby, table) == null);
	}

	@Test
	public void searchListsTheTablesWhoseNameHoldsTheQuery() throws Exception {
		// Only names holding the query are listed, and 103 matches table 103 alone.
		type(field(lobby.roomListPanel.searchBar), "103", 0);
		assertEquals("[103]", onRender(() -> shownTables()));
		type(field(lobby.roomListPanel.searchBar), "\b", 0);
		// The full list is checked only by its start, since tables created by other tests may also
		// be in it.
		assertTrue(onRender(() -> shownTables()).startsWith("[101, 102, 103, 104, 105, 106"));
	}

	@Test
	public void selectedTableIsHighlightedAndItsSeatsShown() throws Exception {
		OtherPlayer seated = new OtherPlayer("SEATED", "pw");
		seated.join("102", "");
		seated.send("GET_A_SEAT", "seatId", 3);
		// The reply is awaited so the seat is filled before the lobby asks for the table's seats.
		seated.waitReply("GET_A_SEAT");
		// Filtering first makes table 102's row the one found and tapped.
		type(field(lobby.roomListPanel.searchBar), "102", 0);
		tap(onRender(() -> row(lobby, "102")));
		// The seated player's name reaches cellLabel4 only after the seat info arrives from the
		// server, hence the wait.
		waitFor(10, () -> text(lobby.playerInfoPanel.cellLabel4).equals("SEATED"));
		assertEquals("TABLE 102", onRender(() -> text(lobby.playerInfoPanel.findActor("cell"))));
		// The selected row's background switches to the contentJ3 drawable.
		assertTrue(onRender(() -> row(lobby, "102").background.getDrawable() == GameState.app.game.getAssets().getDrawable("contentJ3")));
	}

	@Test
	public void playersOnlineAreListedSearchedAndKeptCurrent() throws Exception {
		OtherPlayer other = new OtherPlayer("ONLINEB", "pw");
		// lobbyButton opens the players-online list.
		tap(GameState.app.game.getAssets().lobbyButton);
		waitFor(10, () -> shownPlayers().contains("ONLINEB"));
		other.join("105", "");
		// A player who joins a game table drops out of the online list and comes back on joining
		// the lobby room.
		waitFor(10, () -> !shownPlayers().contains("ONLINEB"));
		other.join("The Lobby", "");
		waitFor(10, () -> shownPlayers().contains("ONLINEB"));
		// The header holds the player search, and case does not matter: lineb finds ONLINEB.
		type(field(lobby.userListPanel.headerPanel), "lineb", 0);
		assertEquals("[ONLINEB]", onRender(() -> shownPlayers()));
		// The panel's last child is tapped to close it; the table list shows again and the players
		// panel leaves the stage.
		tap(onRender(() -> lobby.userListPanel.getChildren().peek()));
		assertTrue(onRender(() -> lobby.roomListPanel.isVisible() && lobby.userListPanel.getStage() == null));
	}

	@Test
	public void systemMessagesRunInTheTickerAndTheViewAllList() throws Exception {
		operator("message Bao tri luc 22h");
		// The operator's system message shows in the footer ticker's label.
		waitFor(10, () -> text(lobby.footerBar.actionButton.label).contains("Bao tri luc 22h"));
		tap(GameState.app.game.getAssets().viewAllButton);
		assertTrue(onRender(() -> lobby.chatPanel.getStage() != null && !lobby.roomListPanel.isVisible()));
		// The last row of the view-all list holds the message text.
		assertEquals("Bao tri luc 22h", onRender(() -> text(((LobbyRow) lobby.chatPanel.messageList.getChildren().peek()).messageLabel)));
		tap(onRender(() -> lobby.chatPanel.getChildren().peek()));
		assertTrue(onRender(() -> lobby.roomListPanel.isVisible() && lobby.chatPanel.getStage() == null));
	}

	/**
	 * Returns the first TextField among a panel's children, or null when there is none. The search
	 * runs on the render thread.
	 */
	private static TextField field(Group group) throws Exception {
		return onRender(() -> {
			for (Actor actor : group.getChildren()) {
				if (actor instanceof TextField) {
					return (TextField) actor;
				}
			}
			return null;
		});
	}


	/**
	 * Names of the listed tables in list order, as a string such as [101, 102]. It reads widgets,
	 * so callers run it on the render thread.
	 */
	private static String shownTables() {
		List<String> names = new ArrayList<>();
		for (Actor actor : lobby.roomListPanel.roomList.gameTable.getChildren()) {
			names.add(((LobbyRow) actor).room.getName());
		}
		return names.toString();
	}

	/**
	 * Shown player names in list order, read from each UserRow's name label, as a string such as
	 * [ONLINEB].
	 */
	private static String shownPlayers() {
		List<String> names = new ArrayList<>();
		for (Actor actor : lobby.userListPanel.footerPanel.userTable.getChildren()) {
			names.add(text(((UserRow) actor).nameLabel));
		}
		return names.toString();
	}

	/** The row's cells as shown: the lock when present, name, stake, minimum buy-in, spectators, players, max. */
	private static String cells(LobbyRow row) {
		List<String> cells = new ArrayList<>();
		// The lock actor exists only on password tables, so it leads the list only then, as in
		// [lock, name, $2, $400, 0, 1, 3].
		if (row.findActor("lock") != null) {
			cells.add("lock");
		}
		for (Label label : new Label[] {row.roomNameLabel, row.roomStakeLabel, row.minToPlayLabel, row.spectatorsLabel,
				row.playersLabel, row.maxPlayersLabel}) {
			cells.add(text(label));
		}
		return cells.toString();
	}
}
