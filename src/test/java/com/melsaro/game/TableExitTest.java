/*
 * Drives the client through leaving a table in each of its forms, with OtherPlayer instances
 * acting as further users on separate connections, and holds the scene helpers that the other
 * table tests import. One server, game and login are shared by the whole class; each test first
 * returns to the lobby, then joins a table number that no other test in the class uses. Helpers
 * read the scene through onRender, find actors with a depth-first search of the actor tree, and
 * recognise dialogs by exact label text.
 */
package com.melsaro.game;

import static com.melsaro.ClientHarness.text;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.b.a.listeners.LobbyAssets;
import com.b.a.screens.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.OtherPlayer;
import com.melsaro.dialog.BuyInDialog;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.ui.GameState;
import com.melsaro.ui.ListScreenPanel;
import com.melsaro.ui.LobbyRow;
import com.melsaro.ui.PlayerSeat;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sfs2x.client.entities.Room;
import sfs2x.client.requests.LogoutRequest;
import sfs2x.client.requests.PublicMessageRequest;

/** Standing up, leaving, kicking, the table chat and panels, with other players on their own connections. */
public class TableExitTest {

	/**
	 * Runs once for the class, so every test starts from the same logged-in client and any state
	 * left by one test carries into the next.
	 */
	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
		login("TABLEEXIT", "secret");
	}

	/**
	 * Brings the client back to the lobby if the previous test ended at a table, because joinTable
	 * starts from the lobby's room list.
	 */
	@Before
	public void backInTheLobby() throws Exception {
		if (onRender(() -> GameState.app.game.getScreen() == GameState.app.tableScreen)) {
			tap(assets().backButton);
			waitFor(10, () -> GameState.app.game.getScreen() instanceof LobbyScreen);
		}
	}

	@Test
	public void standingUpEmptiesTheSeatForEveryone() throws Exception {
		joinTable("102");
		PlayerSeat mine = sit();
		OtherPlayer other = seated("STANDER", "102", 4);
		tap(assets().standupButton);
		// indexStatus 0 is the empty-seat state checked throughout these tests; sit waits for 2,
		// the state after a buy-in.
		waitFor(10, () -> mine.user == null && mine.indexStatus == 0 && assets().standupButton.getStage() == null);
		// The other player also receives the standup reply for this client's stand-up, with code
		// 0; it is taken from its queue before the other player sends a standup of its own.
		assertEquals(0, (int) other.waitReply("standup").getInt("responseCode"));
		other.send("standup", new SFSObject());
		// Seat 4 is the other player's seat from seated, so this checks that its own stand-up
		// reaches this client too.
		waitFor(10, () -> GameState.getSeat(4).user == null && GameState.getSeat(4).indexStatus == 0);
	}

	@Test
	public void leavingReturnsToTheLobbyAndEmptiesTheSeatForOthers() throws Exception {
		joinTable("103");
		sit();
		OtherPlayer other = seated("LEAVER", "103", 3);
		other.send("leftRoom", new SFSObject());
		waitFor(10, () -> GameState.getSeat(3).user == null && GameState.getSeat(3).indexStatus == 0);
		// No question is answered here: with no round running, the test expects the back button to
		// go straight to the lobby.
		tap(assets().backButton);
		waitFor(10, () -> GameState.app.game.getScreen() == GameState.app.lobbyScreen);
	}

	@Test
	public void ownerKicksASeatedPlayerAndIsToldWhenRefused() throws Exception {
		joinTable("104");
		sit();
		OtherPlayer kicked = seated("KICKED", "104", 2);
		// Waits until this client sees seat 2 as bought in before tapping it.
		waitFor(10, () -> GameState.getSeat(2).indexStatus == 2);
		// The question names the seated user by the login name passed to seated.
		kickDialog(2, "Kick KICKED ?");
		answer("Yes");
		// The kicked player gets the KICK reply with code 0 and is then moved to a room that is
		// not a game room.
		assertEquals(0, (int) kicked.waitReply("KICK").getInt("responseCode"));
		assertFalse(((Room) kicked.waitEvent("roomJoin").getArguments().get("room")).isGame());
		waitFor(10, () -> GameState.getSeat(2).user == null && GameState.getSeat(2).indexStatus == 0);

		// The second half sets up a refused kick: the question is opened while GONE is still
		// seated.
		OtherPlayer gone = seated("GONE", "104", 3);
		waitFor(10, () -> GameState.getSeat(3).indexStatus == 2);
		kickDialog(3, "Kick GONE ?");
		// GONE leaves after the question is open but before Yes is tapped, so the kick targets a
		// user no longer at the table and the refusal dialog is expected.
		gone.send("leftRoom", new SFSObject());
		waitFor(10, () -> GameState.getSeat(3).user == null);
		answer("Yes");
		waitFor(10, () -> dialogSays("Không thể kick user này"));
		// Closes the refusal so the next test does not start with a dialog taking the taps.
		closeDialog();
	}

	@Test
	public void kickedPlayerIsToldAndReturnsToTheLobby() throws Exception {
		joinTable("105");
		// Here the other player sits first, at seat 1, and sends KICK with this client's user id,
		// so this client is the one removed.
		OtherPlayer owner = seated("KICKER", "105", 1);
		sit();
		owner.send("KICK", "id", GameState.app.smartFox.getMySelf().getId());
		// Both parts must hold in one check: the kick notice has to be shown on the lobby's stage
		// after the screen change.
		waitFor(10, () -> GameState.app.game.getScreen() == GameState.app.lobbyScreen && dialogSays("Bạn bị mời ra khỏi phòng"));
		closeDialog();
	}

	@Test
	public void sideDrawerConversationsAndChatWithSenderAndTimeOpenAndClose() throws Exception {
		// CHATTER is in room 106 before this client arrives, so it receives the public message
		// sent below.
		OtherPlayer other = new OtherPlayer("CHATTER", "pw");
		other.join("106", "");
		joinTable("106");
		PokerTable table = GameState.app.getTableView();
		tap(assets().menuButton);
		// The first menu tap slides the right panel 440 units in from the stage's right edge and
		// hides the chat scroll; the second slides it back to the edge and shows the chat again.
		// For example, a 960-wide stage puts the open panel at x = 520.
		waitFor(5, () -> assets().rightPanel.getX() == GameState.app.tableScreen.getStage().getWidth() - 440 && !table.chatScroll.isVisible());
		tap(assets().menuButton);
		waitFor(5, () -> assets().rightPanel.getX() == GameState.app.tableScreen.getStage().getWidth() && table.chatScroll.isVisible());
		tap(assets().messageButton);
		assertTrue(onRender(() -> table.rightSeatPanel.getStage() != null && table.rightSeatPanel.isVisible()));
		tap(assets().messageButton);
		assertFalse(onRender(() -> table.rightSeatPanel.isVisible()));
		tap(assets().messageButton); // opening again replaces the closed panel
		// Counting the ListScreenPanel actors on the table stage shows that reopening did not
		// leave the closed panel behind as a second actor.
		assertEquals(1L, (long) onRender(() -> Arrays.stream(table.getStage().getActors().toArray()).filter(ListScreenPanel.class::isInstance).count()));
		tap(assets().messageButton);
		type(table.chatField, "xin chao", 0);
		tap(table.sendButton);
		// The space typed into the chat reaches the other player as a plus sign.
		assertEquals("xin+chao", other.waitEvent("publicMessage").getArguments().get("message"));
		// In the other direction, a plus sent by the other player is shown to this client as a
		// space.
		other.smartFox.send(new PublicMessageRequest("chao+ban"));
		waitFor(10, () -> table.chatTable.getChildren().size == 4);
		// Rows 2 and 3 hold CHATTER's sender line and its text. The sender line carries the time
		// in parentheses with two digits each for hours, minutes and seconds, e.g. CHATTER:
		// (09:05:30).
		assertTrue(onRender(() -> text(table.chatTable.getChildren().get(2)).matches("CHATTER: \\(\\d\\d:\\d\\d:\\d\\d\\)")));
		assertEquals("chao ban", onRender(() -> text(table.chatTable.getChildren().get(3))));
		// The status button toggles the chat scroll and the chat field together.
		tap(table.statusButton);
		assertFalse(onRender(() -> table.chatScroll.isVisible() || table.chatField.isVisible()));
		tap(table.statusButton);
		assertTrue(onRender(() -> table.chatScroll.isVisible() && table.chatField.isVisible()));
	}

	@Test
	public void aRunningTableWhosePlayersAllDroppedOpensForASpectator() throws Exception {
		OtherPlayer creator = new OtherPlayer("CREATOR", "pw");
		creator.createRoom("1", "60", "4", "");
		// The test does not choose the table's name; it reads it from the room carried by the
		// roomAdd event.
		String table = ((Room) creator.waitEvent("roomAdd").getArguments().get("room")).getName();
		OtherPlayer second = seated("SECOND", table, 2);
		OtherPlayer third = seated("THIRD", table, 3);
		// CREATOR leaves, so the round that starts is played only by SECOND and THIRD.
		creator.send("leftRoom", new SFSObject());
		second.send("imReady", new SFSObject());
		third.send("imReady", new SFSObject());
		// StartGameButton replies can arrive with false before the start is possible; the empty
		// loop consumes them one at a time until one is true, and each wait fails after 20
		// seconds.
		while (!second.waitReply("StartGameButton").getBool("StartGameButton")) {
		}
		second.send("startGame", new SFSObject());
		// Waiting for the deal to reach SECOND confirms that the round is running before both
		// players drop.
		second.waitReply("drawCards");
		second.smartFox.send(new LogoutRequest());
		third.smartFox.send(new LogoutRequest());
		third.waitEvent("logout");
		joinTable(table);
		// All four seat indexes must exist, so a running table whose players have gone still lays
		// out every seat for a spectator.
		assertEquals("[1, 2, 3, 4]", onRender(() -> GameState.seatsByIndex.keySet().toString()));
	}

	/** Taps the dialog's first button and waits until it has left the stage (it takes taps while it fades). */
	static void closeDialog() throws Exception {
		answer(null);
	}

	/** Taps the dialog's button with this text (or its first) and waits until the dialog has left the stage. */
	static void answer(String button) throws Exception {
		// The dialog is captured once before the tap, so the wait below keeps watching this dialog
		// even if assets().dialog is later replaced.
		Dialog dialog = onRender(() -> assets().dialog);
		// find searches depth first, so with a null button the first TextButton in child order is
		// the one tapped.
		tap(onRender(() -> find(dialog.getButtonTable(), TextButton.class, b -> button == null || b.getText().toString().equals(button))));
		waitFor(5, () -> dialog.getStage() == null);
	}

	static LobbyAssets assets() {
		// The tests reach every button, and the dialog currently shown, through the game's shared
		// assets object.
		return GameState.app.game.getAssets();
	}

	/** Another player at the table on the given seat, bought in. */
	static OtherPlayer seated(String name, String table, int seatId) throws Exception {
		// The buy-in is sent only after askForBuyIn arrives, and the helper returns only once
		// onBuyIn has been answered, so the seat is taken on the server before the caller goes on;
		// 200 is the buy-in used for every such player.
		OtherPlayer other = new OtherPlayer(name, "pw");
		other.join(table, "");
		other.send("GET_A_SEAT", "seatId", seatId);
		other.waitReply("askForBuyIn");
		other.send("onBuyIn", "buyInValue", 200);
		other.waitReply("onBuyIn");
		return other;
	}


	/** Picks the table in the lobby's list by its search field and row, and joins it with the join button. */
	static void joinTable(String name) throws Exception {
		LobbyScreen lobby = GameState.app.lobbyScreen;
		// Types the table name into the lobby's search field before looking for the row that holds
		// the room with that name.
		type(onRender(() -> find(lobby.roomListPanel.searchBar, TextField.class, f -> true)), name, 0);
		tap(onRender(() -> find(lobby.roomListPanel.roomList.gameTable, LobbyRow.class, r -> r.room.getName().equals(name))));
		// The player info panel's cell reading TABLE and the name, e.g. TABLE 102, shows that the
		// row's selection has taken effect.
		waitFor(10, () -> lobby.playerInfoPanel.findActor("cell") != null && text(lobby.playerInfoPanel.findActor("cell")).equals("TABLE " + name));
		type(onRender(() -> find(lobby.roomListPanel.searchBar, TextField.class, f -> true)), "\b", 0);
		tap(assets().joinButton);
		// More than one entry in seatsByIndex shows that the table's seats have been laid out,
		// which callers rely on before they tap seats.
		waitFor(20, () -> GameState.app.game.getScreen() == GameState.app.tableScreen && GameState.seatsByIndex.size() > 1);
	}

	/** Taps the lowest empty seat and buys in with the dialog's Ok. */
	static PlayerSeat sit() throws Exception {
		// The lowest seat is the one with the smallest y, because y grows upwards on a libGDX
		// stage; only seats with status 0 that are on the stage are considered.
		PlayerSeat seat = onRender(() -> {
			PlayerSeat lowest = null;
			for (PlayerSeat s : GameState.seatsByIndex.values()) {
				if (s.indexStatus == 0 && s.getStage() != null && (lowest == null || s.getY() < lowest.getY())) {
					lowest = s;
				}
			}
			return lowest;
		});
		tap(seat);
		waitFor(10, () -> assets().dialog instanceof BuyInDialog && assets().dialog.getStage() != null);
		closeDialog();
		// Status 2 is the bought-in state, and callers then compare against it or wait on it.
		waitFor(10, () -> seat.indexStatus == 2);
		return seat;
	}

	/** As the owner: taps the seat, then its kick icon, and waits for the question. */
	static void kickDialog(int seatId, String question) throws Exception {
		// The seat is tapped first so that its kick icon appears; the icon is then looked up by
		// its actor name under that seat.
		tap(GameState.getSeat(seatId));
		tap(onRender(() -> GameState.getSeat(seatId).findActor("kick")));
		waitFor(10, () -> dialogSays(question));
	}

	static boolean dialogSays(String text) {
		Dialog dialog = assets().dialog;
		// A dialog counts only if it is on the current screen's stage and one of its labels, at
		// any depth, equals the text exactly. The cast assumes the current screen is a BaseScreen.
		return dialog != null && dialog.getStage() == ((BaseScreen) GameState.app.game.getScreen()).getStage()
				&& find(dialog, Label.class, l -> l.getText().toString().equals(text)) != null;
	}

	static <T extends Actor> T inDialog(Class<T> type, Predicate<T> match) throws Exception {
		// Looks up an actor in the dialog currently shown, reading it through onRender; the other
		// test classes import this helper.
		return onRender(() -> find(assets().dialog, type, match));
	}

	static <T extends Actor> T find(Group group, Class<T> type, Predicate<T> match) {
		// Depth-first search in child order: each child is tested before its own children are
		// searched, and the first match at any depth wins. Returns null if nothing matches.
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor) && match.test(type.cast(actor))) {
				return type.cast(actor);
			}
			if (actor instanceof Group) {
				T found = find((Group) actor, type, match);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
