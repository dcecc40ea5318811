/*
 * Checks the lobby's statement screen end to end against a real server and the game client. The
 * class setup starts the server and plays two rounds over two extra connections, recording
 * STATPLAYA's score under each game code in play order. It then starts the client at 960x540 and
 * logs in as STATPLAYA. Each test starts from the lobby, opens the statement with the Log button
 * and drives it with taps and typing. Widget state is read on the render thread through onRender,
 * and waitFor polls a condition until it holds. All tests share the recorded scores and the date
 * taken at class load.
 */
package com.melsaro.ui;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.b.a.listeners.LobbyAssets;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.melsaro.OtherPlayer;
import com.melsaro.dialog.DateFormatDialog;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.screens.StatementScreen;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sfs2x.client.requests.LogoutRequest;

/** The statement screen from the lobby's Log button, after two rounds STATPLAYA played at stake 2. */
public class StatementTest {

	/**
	 * Read once when the class loads, so every test and helper compares against the same day.
	 */
	private static final LocalDate TODAY = LocalDate.now();
	/** STATPLAYA's score in each game, by game code, in the order played. */
	private static Map<String, Integer> scores;

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		// The rounds are played before the client starts; playRounds ends by logging STATPLAYA's
		// own connection out, and only then does the client log in under that name.
		scores = playRounds(2);
		startGame(960, 540);
		login("STATPLAYA", "pw");
	}

	@Before
	public void inTheLobby() throws Exception {
		// A test may leave the app on the statement screen, so Home is tapped only when the lobby
		// is not already showing.
		if (!onRender(() -> GameState.app.game.getScreen() instanceof LobbyScreen)) {
			tap(assets().homeButton);
			waitFor(10, () -> GameState.app.game.getScreen() instanceof LobbyScreen);
		}
	}

	@Test
	public void opensOnTodaysTotalsWithTheDayAndTheTotalInGoldOrRed() throws Exception {
		StatementScreen screen = open();
		// The stake is 2, so each game's money is its score times 2; for example, scores 3 and -5
		// give 6 - 10 = -4, which money() prints as "-$4" in red.
		double won = 0;
		for (int score : scores.values()) {
			won += score * 2;
		}
		// A zero total counts as a win and is shown in gold.
		Color colour = won >= 0 ? Color.GOLD : Color.RED;
		LobbyRow day = dayRow(screen);
		// The date field uses dd/MM/yyyy, while the day row and the title use LocalDate's ISO
		// form, yyyy-MM-dd.
		assertEquals(TODAY.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), screen.gameLayout.calendarPanel.fromField.getText());
		assertEquals(TODAY.toString(), day.dateLabel.getText().toString());
		assertEquals(money(won), day.totalLabel.getText().toString());
		assertEquals(colour, day.totalLabel.getColor());
		assertEquals(money(won), screen.totalLabel.getText().toString());
		assertEquals(colour, screen.totalLabel.getColor());
	}

	@Test
	public void aBadDateIsRefusedAndTheWeekButtonsFillTheRangeAndAskForIt() throws Exception {
		DateRangeHeader range = open().gameLayout.calendarPanel;
		// February has no 31st, so this text has the right shape but must still be refused as a
		// date.
		type(range.fromField, "31/02/2026", 0);
		tap(range.filterButton);
		// The dialog counts as shown only while it is on a stage and carries the format message.
		waitFor(5, () -> assets().dialog instanceof DateFormatDialog && assets().dialog.getStage() != null
				&& label(assets().dialog, "Cần nhập đúng định dạng dd/mm/yyyy !") != null);
		// The dialog's first button dismisses it, and the wait below ends once it has left the
		// stage.
		tap(assets().dialog.getButtonTable().getChildren().first());
		waitFor(5, () -> assets().dialog.getStage() == null);
		// previousOrSame keeps today if it is a Monday; on a Wednesday it goes back two days. Last
		// week therefore runs from Monday - 7 to Monday - 1, and this week runs from Monday to
		// Monday + 6.
		LocalDate monday = TODAY.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
		tap(range.lastWeekButton);
		// Both rounds were played today, so last week must list no day and total "$0".
		waitFor(10, () -> shows(range, monday.minusDays(7), monday.minusDays(1)) && dayRows().isEmpty()
				&& GameState.app.statementScreen.totalLabel.getText().toString().equals("$0"));
		tap(range.thisWeekButton);
		waitFor(10, () -> shows(range, monday, monday.plusDays(6)) && dayRows().size() == 1);
	}

	@Test
	public void tappingTheDayListsItsGamesWithTheirTotals() throws Exception {
		StatementScreen screen = openDay();
		assertEquals("DATE: " + TODAY, screen.lobbyContentPanel.titlePanel.titleLabel.getText().toString());
		assertEquals("You have 2 Games.", screen.lobbyContentPanel.contentPanel.totalLabel.getText().toString());
		List<String> codes = new ArrayList<>();
		for (LobbyRow game : onRender(() -> gameRows())) {
			// Unboxing the map value means a listed code that was never played fails here with a
			// NullPointerException.
			int score = scores.get(game.gameIdLabel.getText().toString());
			codes.add(game.gameIdLabel.getText().toString());
			// Only the HH:mm:ss shape of the time is checked, not its value.
			assertTrue(game.detailTimeLabel.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
			assertEquals(String.valueOf(score), game.winLoseLabel.getText().toString());
			assertEquals("$2", game.detailStakeLabel.getText().toString());
			assertEquals(money(score * 2), game.totalWlLabel.getText().toString());
			// The row's total label must be a direct child of the row itself, not nested deeper
			// inside it.
			assertTrue(game.totalWlLabel.getParent() == game);
		}
		assertEquals(new ArrayList<>(scores.keySet()), codes);
	}

	@Test
	public void eachTapOnAColumnHeaderReversesTheOrder() throws Exception {
		StatementScreen screen = openDay();
		Actor gameId = screen.lobbyContentPanel.columnHeader.headerTable.findActor("lblGameIDHeader");
		List<String> ascending = new ArrayList<>(scores.keySet());
		List<String> descending = new ArrayList<>(ascending);
		Collections.reverse(descending);
		// The first tap is expected to give play order, and each later tap flips it, so three taps
		// check two reversals.
		for (List<String> order : List.of(ascending, descending, ascending)) {
			tap(gameId);
			waitFor(5, () -> codes().equals(order));
		}
	}

	@Test
	public void searchNarrowsTheGamesAsOneTypesAndATapOpensTheGameFound() throws Exception {
		StatementScreen screen = openDay();
		String second = new ArrayList<>(scores.keySet()).get(1);
		// Both codes are expected to share their first two characters, so this prefix keeps both
		// games listed; the full code below leaves only one.
		type(screen.lobbyContentPanel.contentPanel.searchField, second.substring(0, 2), 0);
		assertEquals(2, onRender(() -> codes().size()).intValue());
		type(screen.lobbyContentPanel.contentPanel.searchField, second, 0);
		assertEquals(List.of(second), onRender(() -> codes()));
		// Tapping the single remaining row opens that game's hands, titled with its code and
		// STATPLAYA's score.
		tap(onRender(() -> gameRows().get(0)));
		waitFor(10, () -> screen.thirdInfoLabel.getText().toString().equals("GameID : " + second)
				&& label(screen.bottomGroup, "STATPLAYA : " + scores.get(second)) != null);
	}

	@Test
	public void tappingAGameShowsEachHandInRowsWithItsResultAndBackClosesIt() throws Exception {
		StatementScreen screen = openDay();
		String first = new ArrayList<>(scores.keySet()).get(0);
		tap(onRender(() -> gameRows().get(0)));
		// Each hand is checked as 13 cards laid out in rows of 5, 5 and 3, with the bottom groups
		// and the top groups each holding one player's hand.
		waitFor(10, () -> rows(screen.bottomGroup1, screen.bottomGroup2, screen.bottomGroup3)
				&& rows(screen.topGroup1, screen.topGroup2, screen.topGroup3)
				&& label(screen.bottomGroup, "STATPLAYA : " + scores.get(first)) != null
				&& screen.lowResResultLabel.getText().toString().startsWith("STATPLAYB : "));
		tap(assets().backNavButton);
		// Back must empty the card rows, hide the hand view and show the game list again with both
		// games.
		waitFor(5, () -> screen.bottomGroup1.getChildren().isEmpty() && screen.topGroup3.getChildren().isEmpty()
				&& !screen.bottomGroup.isVisible() && screen.lobbyContentPanel.isVisible() && gameRows().size() == 2);
	}

	@Test
	public void homeGoesBackToTheLobby() throws Exception {
		open();
		tap(assets().homeButton);
		waitFor(10, () -> GameState.app.game.getScreen() instanceof LobbyScreen);
	}

	/** A tap on a last row's bottom pixel (Table.getRow gives -1 there) opens nothing and leaves the game running. */
	@Test
	public void aTapOnTheLastRowsBottomPixelOpensNothing() throws Exception {
		StatementScreen screen = open();
		// After this tap the day list stays in front and the game list stays hidden.
		tapBottomPixel(dayRow(screen));
		waitFor(5, () -> screen.gameLayout.isVisible() && !screen.lobbyContentPanel.isVisible());
		openDay();
		// Row 1 is the last of the two game rows.
		tapBottomPixel(onRender(() -> gameRows().get(1)));
		waitFor(5, () -> screen.lobbyContentPanel.isVisible());
	}

	private static StatementScreen open() throws Exception {
		tap(assets().logButton);
		// The statement is only treated as open once its single day row, today's, has been built.
		waitFor(10, () -> GameState.app.game.getScreen() == GameState.app.statementScreen && dayRows().size() == 1);
		return GameState.app.statementScreen;
	}

	private static StatementScreen openDay() throws Exception {
		// open() taps the lobby's Log button, so it runs only when the statement screen is not
		// already showing.
		StatementScreen screen = GameState.app.game.getScreen() == GameState.app.statementScreen ? GameState.app.statementScreen : open();
		tap(dayRow(screen));
		waitFor(10, () -> gameRows().size() == 2);
		return screen;
	}

	private static LobbyRow dayRow(StatementScreen screen) throws Exception {
		return onRender(() -> (LobbyRow) screen.gameLayout.midPanel.rowTable.getChildren().first());
	}

	private static List<Actor> dayRows() {
		// The children are copied with toArray, so later changes to the table do not alter the
		// returned list.
		return List.of(GameState.app.statementScreen.gameLayout.midPanel.rowTable.getChildren().toArray());
	}

	/** The games listed, top to bottom; call it on the render thread. */
	private static List<LobbyRow> gameRows() {
		List<LobbyRow> rows = new ArrayList<>();
		for (Actor row : GameState.app.statementScreen.lobbyContentPanel.footerPanel.rowTable.getChildren()) {
			rows.add((LobbyRow) row);
		}
		return rows;
	}

	/** The codes of the games listed, top to bottom; call it on the render thread. */
	private static List<String> codes() {
		List<String> codes = new ArrayList<>();
		for (LobbyRow row : gameRows()) {
			codes.add(row.gameIdLabel.getText().toString());
		}
		return codes;
	}

	private static boolean shows(DateRangeHeader range, LocalDate from, LocalDate to) {
		// This is the same pattern the date fields display, so the comparison is plain text.
		DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		return range.fromField.getText().equals(from.format(shown)) && range.toField.getText().equals(to.format(shown));
	}

	/** A hand's 13 cards as the three rows of 5, 5 and 3. */
	private static boolean rows(Group back, Group middle, Group front) {
		// size is the child array's field, not a method.
		return back.getChildren().size == 5 && middle.getChildren().size == 5 && front.getChildren().size == 3;
	}

	private static void tapBottomPixel(Actor row) throws Exception {
		onRender(() -> {
			// scene2d's y axis points up, so local y = 1 is one pixel above the row's bottom edge.
			// stageToScreenCoordinates then flips the point into the top-left origin that
			// touchDown expects.
			Vector2 point = row.localToStageCoordinates(new Vector2(row.getWidth() / 2, 1));
			row.getStage().stageToScreenCoordinates(point);
			row.getStage().touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
			row.getStage().touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
			// onRender needs a value to return, so this action returns null.
			return null;
		});
	}

	private static String money(double value) {
		// The pattern groups thousands and keeps up to three decimals with no trailing zeros:
		// 1234.5 gives "$1,234.5", 4 gives "$4", 0 gives "$0".
		return new DecimalFormat("$###,###.###").format(value);
	}

	private static LobbyAssets assets() {
		return GameState.app.game.getAssets();
	}

	/**
	 * STATPLAYA and STATPLAYB play rounds at a new two-seat table at stake 2 on their own
	 * connections; then STATPLAYA logs out. Returns its score by game code.
	 */
	private static Map<String, Integer> playRounds(int rounds) throws Exception {
		OtherPlayer owner = new OtherPlayer("STATPLAYA", "pw");
		OtherPlayer guest = new OtherPlayer("STATPLAYB", "pw");
		owner.createRoom("2", "60", "2", "");
		owner.waitReply("createRoom");
		// The guest joins the room the owner just created, found by name through the owner's last
		// joined room.
		guest.join(owner.smartFox.getLastJoinedRoom().getName(), "");
		// Results are read below for seatId 1, the seat this method treats as the owner's; the
		// guest takes seat 3.
		guest.send("GET_A_SEAT", "seatId", 3);
		for (OtherPlayer player : List.of(owner, guest)) {
			player.send("onBuyIn", "buyInValue", 200);
			player.send("imReady", new SFSObject());
		}
		// One imReady reply is awaited for each of the two players.
		owner.waitReply("imReady");
		owner.waitReply("imReady");
		Map<String, Integer> scores = new LinkedHashMap<>();
		for (int round = 0; round < rounds; round++) {
			// From the second round on, each player must echo the confirmToken from its
			// requestconfirmStaying before the owner may start; the owner then waits for both
			// confirmations.
			if (round > 0) {
				for (OtherPlayer player : List.of(owner, guest)) {
					SFSObject confirm = new SFSObject();
					confirm.putUtfString("confirmToken", player.waitReply("requestconfirmStaying").getUtfString("confirmToken"));
					player.send("confirmStaying", confirm);
				}
				owner.waitReply("confirmStaying");
				owner.waitReply("confirmStaying");
			}
			owner.send("startGame", new SFSObject());
			for (OtherPlayer player : List.of(owner, guest)) {
				SFSObject done = new SFSObject();
				// Each player sends back the cards it was dealt, unchanged, as its finished hand.
				done.putSFSArray("cards", player.waitReply("drawCards").getSFSArray("cards"));
				player.send("imDone", done);
			}
			// The game code is read from the room's gambleId variable before gameEnd is awaited.
			String code = owner.smartFox.getLastJoinedRoom().getVariable("gambleId").getStringValue();
			ISFSArray result = owner.waitReply("gameEnd").getSFSArray("result");
			for (int i = 0; i < result.size(); i++) {
				if (result.getSFSObject(i).getInt("seatId") == 1) {
					scores.put(code, result.getSFSObject(i).getInt("score"));
				}
			}
		}
		owner.smartFox.send(new LogoutRequest());
		// Waiting for the logout event means STATPLAYA is signed out before the client logs in as
		// that user.
		owner.waitEvent("logout");
		return scores;
	}
}
