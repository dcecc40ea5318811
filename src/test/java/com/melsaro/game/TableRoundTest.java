/*
 * Plays rounds between this client and OtherPlayer connections, one test for each step of a round,
 * from taking a seat to the continue question. One server, game and login are shared by the class;
 * before each test, any leftover dialogs are closed and the client is walked back to the lobby,
 * waiting for a round left running to end. The later tests build a fresh two-seat table through
 * dealt and arrange the hand by tapping cards from drawPile into discardPile. finish ends the
 * round and returns the gameEnd params, and hold delays this client's events to stage races with
 * the other player.
 */
package com.melsaro.game;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static com.melsaro.game.TableExitTest.assets;
import static com.melsaro.game.TableExitTest.dialogSays;
import static com.melsaro.game.TableExitTest.find;
import static com.melsaro.game.TableExitTest.inDialog;
import static com.melsaro.game.TableExitTest.joinTable;
import static com.melsaro.game.TableExitTest.seated;
import static com.melsaro.game.TableExitTest.sit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.OtherPlayer;
import com.melsaro.dialog.BuyInDialog;
import com.melsaro.dialog.ContinuePlayDialog;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.ui.Card;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;
import com.melsaro.ui.SeatResultView;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A round at a table with another player on its own connection: seat, buy-in, ready, start, deal, arrange, done, result, timers, continue. */
public class TableRoundTest {

	/**
	 * Runs once for the class, so all the tests share one logged-in client.
	 */
	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
		login("ROUNDER01", "secret");
	}

	@Before
	public void backInTheLobby() throws Exception {
		if (onRender(() -> GameState.app.game.getScreen() == GameState.app.tableScreen)) {
			while (true) { // a failed test's dialogs, or the time-out one when the round ended before this client's done
				// Only dialogs with no actions running are picked, so one that is still fading in
				// or out is left for a later pass of the loop.
				Dialog left = onRender(() -> find(GameState.app.tableScreen.getStage().getRoot(), Dialog.class, d -> d.getActions().size == 0));
				if (left == null) {
					break;
				}
				// peek gives the last button in the button table's child order.
				tap(onRender(() -> left.getButtonTable().getChildren().peek()));
				waitFor(10, () -> left.getStage() == null);
			}
			// The back button is tapped only once no dialog is shown, because a shown dialog takes
			// every touch.
			waitFor(10, () -> assets().dialog == null || assets().dialog.getStage() == null);
			tap(assets().backButton);
			if (onRender(() -> dialogSays("Bạn muốn rời phòng khi game kết thúc?"))) {
				answer("Yes"); // a failed test left a round running: leave when it ends
			}
			// A wait of 90 gives a round left running time to run out before the client returns to
			// the lobby.
			waitFor(90, () -> GameState.app.game.getScreen() instanceof LobbyScreen);
		}
	}

	@Test
	public void tappingAnEmptySeatAsksForTheBuyInAndATakenOneSaysSo() throws Exception {
		joinTable("102");
		OtherPlayer other = new OtherPlayer("RACER", "pw");
		other.join("102", "");
		// Holds this client's events from the first GET_A_SEAT reply, which arrives when RACER
		// asks for seat 2, so this client still shows seat 2 as free when it is tapped.
		CountDownLatch held = hold("GET_A_SEAT");
		other.send("GET_A_SEAT", "seatId", 2);
		other.waitReply("askForBuyIn");
		tap(GameState.getSeat(2));
		// An empty onRender call lets the tap be handled before the held events are released.
		onRender(() -> null);
		held.countDown();
		// After the release the client learns the seat is taken: the taken-seat notice appears and
		// seat 2 shows status 1, RACER's seat before its buy-in.
		waitFor(20, () -> dialogSays("Đã có người ngồi") && GameState.getSeat(2).indexStatus == 1);
		answer("Ok");
		tap(GameState.getSeat(3));
		// A free seat opens the buy-in dialog instead, and its label gives a minimum of 200, the
		// amount the other players buy in with.
		waitFor(20, () -> assets().dialog instanceof BuyInDialog && assets().dialog.getStage() != null
				&& find(assets().dialog, Label.class, l -> l.getText().toString().equals("Hãy mua đủ chip (Min : 200)")) != null);
		answer("Cancel");
	}

	@Test
	public void buyInTakesNineDigitsAndPutsTheChipsOnTheSeatWithTheReadyButton() throws Exception {
		joinTable("106");
		PlayerSeat mine = GameState.getSeat(1);
		tap(mine);
		waitFor(20, () -> assets().dialog instanceof BuyInDialog && assets().dialog.getStage() != null);
		TextField amount = inDialog(TextField.class, f -> true);
		// The field drops letters and keeps at most nine digits: 12ab3456789012 becomes 123456789.
		type(amount, "12ab3456789012", 0);
		assertEquals("123456789", onRender(() -> amount.getText()));
		type(amount, "350", 0);
		answer("Ok");
		// Status 2, 350 chips in hand and Ready on the stage together form the bought-in state.
		waitFor(20, () -> mine.indexStatus == 2 && mine.inHand.getText().toString().equals("350")
				&& assets().readyButton.getStage() != null);
	}

	@Test
	public void readyMarksTheSeatReady() throws Exception {
		joinTable("105");
		PlayerSeat mine = sit();
		ready();
		// Status 3 is the ready state; dealt and the continue test wait for it too.
		waitFor(20, () -> mine.indexStatus == 3);
	}

	@Test
	public void ownerStartsWhenOfferedAndIsToldWhenTooFewAreReady() throws Exception {
		joinTable("103");
		PlayerSeat mine = sit();
		ready();
		OtherPlayer other = seated("STARTER", "103", 3);
		other.send("imReady", new SFSObject());
		// The start button appears for this client once STARTER is ready as well.
		waitFor(20, () -> assets().startGameButton.getStage() != null);
		// Holding this client's events at the standup reply keeps the start button on screen, so
		// the tap reaches the server after STARTER has already stood up.
		CountDownLatch held = hold("standup");
		other.send("standup", new SFSObject());
		other.waitReply("standup");
		tap(assets().startGameButton);
		held.countDown();
		// The server refuses the start because too few players are ready, and the client also
		// takes the start button away.
		waitFor(20, () -> dialogSays("Không đủ người để start game") && assets().startGameButton.getStage() == null);
		answer("Ok");
		// STARTER takes seat 3 back by sending three requests one after another, without waiting
		// for any replies.
		other.send("GET_A_SEAT", "seatId", 3);
		other.send("onBuyIn", "buyInValue", 200);
		other.send("imReady", new SFSObject());
		waitFor(20, () -> assets().startGameButton.getStage() != null);
		tap(assets().startGameButton);
		// The round has begun when drawPile holds 13 cards, this client's seat shows status 4, the
		// last card has stopped moving and the hand panel is gone.
		waitFor(20, () -> GameState.drawPile.size() == 13 && mine.indexStatus == 4 && GameState.drawPile.get(12).getActions().size == 0
				&& GameState.app.getTableView().handPanel.getStage() == null);
		// finish completes the round, so backInTheLobby can leave without facing the leave
		// question.
		finish(other);
	}

	@Test
	public void dealGivesThirteenCardsWithTheArrangeButtonsAndAutoWinDeclaresASpecialHand() throws Exception {
		OtherPlayer other = dealt("DEALER", 60, 80); // seed 80 deals the second seat (this client) six pairs
		PokerTable table = GameState.app.getTableView();
		// The five arrange buttons must be children of the table view itself.
		for (Actor button : List.of(assets().flushButton, assets().straightButton, assets().resetButton, assets().doneButton, assets().autoWinButton)) {
			assertTrue(onRender(() -> button.getParent() == table));
		}
		tap(assets().autoWinButton);
		// Auto win places the hand at once: all 13 cards go to discardPile, the rank board shows,
		// and the label named mb names the hand.
		waitFor(20, () -> GameState.discardPile.size() == 13 && table.rankBoardVisible
				&& ((Label) table.findActor("mb")).getText().toString().equals("6 pairs"));
		finish(other);
	}

	@Test
	public void tapsPlaceSwapAndSendBackCardsAndTheButtonsSortOrTakeThemBack() throws Exception {
		OtherPlayer other = dealt("ARRANGER", 60, -1);
		tap(GameState.app.getTableView().statusButton); // hides the chat, which covers Flush, Straight, Reset and the left of the hand
		tap(assets().straightButton);
		// sorted checks that drawPile is ordered by the key, that each card's position equals its
		// index, and that x strictly increases.
		assertTrue(onRender(() -> sorted(c -> c.rank)));
		tap(assets().flushButton);
		assertTrue(onRender(() -> sorted(c -> c.suit)));
		for (int i = 0; i < 6; i++) {
			// Six taps fill places 0 to 5 of discardPile in the order tapped; place 0 lies in row
			// A and place 5 in row B.
			place(GameState.drawPile.get(0));
		}
		// The cards are captured here, so the later checks follow these cards rather than the
		// places they started in.
		Card back = GameState.discardPile.get(0), middle = GameState.discardPile.get(5);
		waitFor(10, () -> at(back, GameState.pileGroupA) && at(middle, GameState.pileGroupB));
		Thread.sleep(500); // more than a double tap's interval after placing them
		tap(back);
		tap(middle);
		// Tapping one placed card and then another swaps them: the back card moves to place 5, and
		// the middle card moves to place 0 in row A.
		waitFor(10, () -> GameState.discardPile.get(0) == middle && GameState.discardPile.get(5) == back && at(middle, GameState.pileGroupA));
		Thread.sleep(500);
		doubleTap(back);
		// A double tap sends the card back to the hand and leaves its place as null rather than
		// shifting the other cards.
		assertTrue(onRender(() -> GameState.discardPile.get(5) == null && GameState.drawPile.contains(back)));
		place(GameState.drawPile.get(0));
		// discardPile still has six entries, so the card sent back left a null gap, and the next
		// placed card filled it.
		assertTrue(onRender(() -> GameState.discardPile.get(5) != null && GameState.discardPile.size() == 6));
		tap(assets().resetButton);
		// Reset returns every card to the hand.
		assertTrue(onRender(() -> GameState.drawPile.size() == 13 && !GameState.discardPile.contains(middle)));
		finish(other);
	}

	@Test
	public void doneAsksForAllThirteenThenSendsFrontMiddleBackAndLocksTheCards() throws Exception {
		OtherPlayer other = dealt("FINISHER", 60, -1);
		tap(GameState.app.getTableView().statusButton);
		tap(assets().doneButton);
		// Done with no cards placed is refused with the notice asking for all 13.
		waitFor(10, () -> dialogSays("Hãy xếp đủ 13 lá!"));
		answer("Ok");
		while (!GameState.drawPile.isEmpty()) {
			place(GameState.drawPile.get(0));
		}
		Card last = GameState.discardPile.get(12);
		Thread.sleep(500);
		doubleTap(last);
		// Sending back the card in place 12 leaves that place null, with the other twelve still
		// placed.
		waitFor(10, () -> GameState.discardPile.get(12) == null);
		tap(assets().doneButton);
		// With only place 12 empty, the refusal is a different notice from the one for an
		// untouched hand.
		waitFor(10, () -> dialogSays("Binh lủng! Hãy xếp lại"));
		answer("Ok");
		place(last);
		// A copy of the placement is kept, so the later tap can be shown to change nothing.
		List<Card> placed = List.copyOf(GameState.discardPile);
		tap(assets().doneButton);
		waitFor(20, () -> GameState.app.getTableView().rankBoardVisible && assets().doneButton.getStage() == null);
		// After done the cards are locked: tapping a placed card must leave the order as it was.
		tap(placed.get(0));
		assertEquals(placed, GameState.discardPile);
		ISFSArray result = finish(other).getSFSArray("result");
		// The result has one entry per seat. This client's entry is the one for seat 3, the seat
		// sit takes at these two-seat tables, so index 1 is used only when entry 0 is not seat 3.
		ISFSArray sent = result.getSFSObject(result.getSFSObject(0).getInt("seatId") == 3 ? 0 : 1).getSFSArray("cards");
		// Places 0 to 4 form the back row, 5 to 9 the middle and 10 to 12 the front. The server is
		// sent front, middle, back, so sent index 0 is place 10 and sent index 3 is place 5.
		int[] order = { 10, 11, 12, 5, 6, 7, 8, 9, 0, 1, 2, 3, 4 };
		for (int i = 0; i < 13; i++) {
			Card card = placed.get(order[i]);
			// Rank and suit are compared as one text, so a single assertion reports both.
			assertEquals(card.rank + "/" + card.suit, sent.getSFSObject(i).getShort("rank") + "/" + sent.getSFSObject(i).getShort("suit"));
		}
	}

	@Test
	public void resultShowsEachSeatsRowsScoreAndChipsUntilTheNextRound() throws Exception {
		OtherPlayer other = dealt("RESULTS", 60, -1);
		ISFSArray result = finish(other).getSFSArray("result");
		PokerTable table = GameState.app.getTableView();
		for (int i = 0; i < result.size(); i++) {
			SFSObject entry = (SFSObject) result.getSFSObject(i);
			int score = entry.getInt("score");
			// Each seat's result view is named by its seat id, e.g. 3, and can be found anywhere
			// under the table.
			SeatResultView view = onRender(() -> find(table, SeatResultView.class, v -> v.getName().equals(entry.getInt("seatId") + "")));
			// A positive score reads Won followed by the score, a negative one reads Lose followed
			// by the signed score, and zero reads Draw, each with a leading space; e.g. -6 gives "
			// Lose -6".
			assertEquals(score > 0 ? " Won " + score : score < 0 ? " Lose " + score : " Draw ", text(view.findActor("result")));
			// Rows group_3, group_2 and group_1 hold 3, 5 and 5 cards.
			assertEquals("3 5 5", count(view, "group_3") + " " + count(view, "group_2") + " " + count(view, "group_1"));
			PlayerSeat seat = GameState.getSeat(entry.getInt("seatId"));
			// The chips may appear either in the seat's inHand label or at the end of its name
			// after a colon, e.g. a name ending in :200.
			assertTrue(text(seat.inHand).equals(entry.getInt("inHand") + "") || text(seat.fullname).endsWith(":" + entry.getInt("inHand")));
		}
		// The table then returns to mode 0, and the result views named 1 and 3 are removed.
		waitFor(15, () -> PokerTable.mode == 0 && table.findActor("1") == null && table.findActor("3") == null);
		waitFor(10, () -> assets().dialog instanceof ContinuePlayDialog && assets().dialog.getStage() != null);
		answer("Không");
	}

	@Test
	public void countdownFollowsTheRoomTimeInItsStatusColourAndTheClockShowsTheEndTime() throws Exception {
		// An arranging time of 10 keeps the whole countdown within the waits below.
		OtherPlayer other = dealt("TIMER", 10, -1);
		Label clock = assets().clockWidget.clockLabel;
		// While this client is still arranging, the clock is red and shows the room's time
		// variable.
		waitFor(10, () -> clock.getColor().equals(Color.RED) && text(clock).equals(roomTime()));
		other.send("imDone", done(other));
		// Once the other player is done, the clock turns yellow and still shows the room's time.
		waitFor(15, () -> clock.getColor().equals(Color.YELLOW) && text(clock).equals(roomTime()));
		waitFor(15, () -> clock.getColor().equals(Color.WHITE) && text(clock).equals("10"));
		waitFor(10, () -> assets().dialog instanceof ContinuePlayDialog);
		answer("Không");
	}

	@Test
	public void continueDialogConfirmsStayingWithCo() throws Exception {
		OtherPlayer other = dealt("STAYER", 60, -1);
		finish(other);
		waitFor(20, () -> assets().dialog instanceof ContinuePlayDialog && assets().dialog.getStage() != null);
		// Seat 3 is this client's seat at the two-seat table that dealt builds.
		PlayerSeat mine = GameState.getSeat(3);
		answer("Có");
		// The other player receives yes as a confirmStaying reply naming seat 3, and this client's
		// seat goes back to ready.
		assertEquals(3, (int) other.waitReply("confirmStaying").getInt("seatId"));
		waitFor(20, () -> mine.indexStatus == 3);
	}

	/** A new two-seat table another player made and owns (seat 1), both bought in and ready; it starts and deals from the seed unless -1. */
	static OtherPlayer dealt(String name, int seconds, long seed) throws Exception {
		OtherPlayer other = new OtherPlayer(name, "pw");
		// Two seats limit the table to its owner and this client.
		other.createRoom("1", String.valueOf(seconds), "2", "");
		other.waitReply("createRoom");
		// The owner is asked for a buy-in as soon as the table is created, so onBuyIn is sent
		// without any seat request.
		other.send("onBuyIn", "buyInValue", 200);
		other.send("imReady", new SFSObject());
		// The table to join is read from the other player's last joined room, which is the one it
		// created.
		joinTable(other.smartFox.getLastJoinedRoom().getName());
		PlayerSeat mine = sit();
		ready();
		waitFor(20, () -> mine.indexStatus == 3);
		if (seed != -1) {
			// The static RANDOM of the Hands class is reached by reflection in this process and
			// reseeded, so a given seed always deals the same hands; -1 leaves the sequence
			// running as it is.
			Field random = Class.forName("standin.Hands").getDeclaredField("RANDOM");
			random.setAccessible(true);
			((Random) random.get(null)).setSeed(seed);
		}
		other.send("startGame", new SFSObject());
		waitFor(20, () -> GameState.drawPile.size() == 13 && GameState.drawPile.get(12).getActions().size == 0
				&& GameState.app.getTableView().handPanel.getStage() == null);
		return other;
	}

	/** Taps Ready once the buy-in dialog has gone (a shown dialog takes every touch). */
	static void ready() throws Exception {
		waitFor(10, () -> assets().dialog.getStage() == null);
		tap(assets().readyButton);
	}

	/** Taps a hand card and waits until it has moved to its row (a tap on it while it moves is a second tap on it). */
	static void place(Card card) throws Exception {
		tap(card);
		// inPlay being true with no actions left means the card's move has finished.
		waitFor(10, () -> card.inPlay && card.getActions().size == 0);
	}

	/** Two taps in one frame, as a quick double tap (taps a frame apart can be slower than its interval on a busy machine). */
	static void doubleTap(Actor card) throws Exception {
		onRender(() -> {
			// Converts the card's centre to screen coordinates, which touchDown and touchUp take;
			// e.g. a 60 by 80 card has its local centre at (30, 40).
			Vector2 point = card.getStage().stageToScreenCoordinates(card.localToStageCoordinates(new Vector2(card.getWidth() / 2, card.getHeight() / 2)));
			for (int i = 0; i < 2; i++) {
				card.getStage().touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
				card.getStage().touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
			}
			return null;
		});
	}

	/** Taps the shown dialog's button and waits until the dialog has gone. */
	static void answer(String button) throws Exception {
		// Unlike TableExitTest.answer, the button must match by its text, and the wait reads the
		// dialog again from the assets.
		tap(inDialog(TextButton.class, b -> b.getText().toString().equals(button)));
		waitFor(10, () -> assets().dialog.getStage() == null);
	}

	/** The other player sends its cards as dealt, the client places the rest and is done if not yet; returns the gameEnd params. */
	static SFSObject finish(OtherPlayer other) throws Exception {
		// The other player sends its cards in dealt order; done consumes its drawCards reply to
		// get them.
		other.send("imDone", done(other));
		// If the rank board already shows, this client is done already, e.g. after auto win or an
		// earlier Done, so only the other player's done was needed.
		if (!GameState.app.getTableView().rankBoardVisible) {
			if (onRender(() -> GameState.app.getTableView().chatScroll.isVisible())) {
				tap(GameState.app.getTableView().statusButton); // the chat covers the left of the hand
			}
			while (!GameState.drawPile.isEmpty()) {
				place(GameState.drawPile.get(0));
			}
			tap(assets().doneButton);
		}
		SFSObject end = other.waitReply("gameEnd");
		// Callers rely on mode 3, the value the table view holds once the result is in.
		waitFor(20, () -> PokerTable.mode == 3);
		return end;
	}

	static SFSObject done(OtherPlayer other) throws Exception {
		SFSObject done = new SFSObject();
		// The drawCards reply is consumed here, so each call needs a deal that has not been
		// awaited yet.
		done.putSFSArray("cards", other.waitReply("drawCards").getSFSArray("cards"));
		done.putInt("noticeSpecialCards", 0);
		return done;
	}

	/** Holds the client's events after the first reply of this command until the latch opens, as a slow network does. */
	static CountDownLatch hold(String cmd) {
		CountDownLatch open = new CountDownLatch(1);
		// A one-element array lets the lambda set the flag, since captured locals must be
		// effectively final.
		boolean[] held = { false };
		GameState.app.smartFox.addEventListener("extensionResponse", event -> {
			if (!held[0] && cmd.equals(event.getArguments().get("cmd"))) {
				held[0] = true;
				try {
					// Blocking inside the listener delays this client's later events, for up to 10
					// seconds if the latch is never opened.
					open.await(10, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					// Restores the interrupt flag so the interruption is not lost.
					Thread.currentThread().interrupt();
				}
			}
		});
		return open;
	}

	static boolean sorted(java.util.function.ToIntFunction<Card> key) {
		for (int i = 0; i < 13; i++) {
			Card card = GameState.drawPile.get(i);
			// Neighbouring cards are compared by key and by x: equal keys are allowed, but equal x
			// is not.
			if (card.position != i || i > 0 && (key.applyAsInt(GameState.drawPile.get(i - 1)) > key.applyAsInt(card)
					|| GameState.drawPile.get(i - 1).getX() >= card.getX())) {
				return false;
			}
		}
		return true;
	}

	static boolean at(Card card, Group row) {
		// A card is in a row when it has the row's y and its x lies from the row's x up to, but
		// not including, the row's x plus its width.
		return card.getY() == row.getY() && card.getX() >= row.getX() && card.getX() < row.getX() + row.getWidth();
	}

	static int count(SeatResultView view, String row) {
		// Counts the cards drawn in one row of a result view.
		return ((Group) view.findActor(row)).getChildren().size;
	}

	static String roomTime() {
		// The room's time variable is a string, compared with the clock's shown text.
		return GameState.app.smartFox.getLastJoinedRoom().getVariable("time").getStringValue();
	}

	static String text(Actor label) {
		return ((Label) label).getText().toString();
	}
}
