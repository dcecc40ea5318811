/*
 * Checks recovery from a connection dropped in the middle of a round. The client's output stream
 * is closed by reflection, and the disconnect notice leads back to the login screen. Logging in
 * again and rejoining the same table then rebuilds this client's seat and hand. It reuses the
 * table helpers from TableExitTest and TableRoundExitTest, with a second connection acting as the
 * table's owner.
 */
package com.melsaro.game;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.waitFor;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.game.TableExitTest.inDialog;
import static com.melsaro.game.TableExitTest.dialogSays;
import static com.melsaro.game.TableExitTest.joinTable;
import static com.melsaro.game.TableExitTest.sit;
import static com.melsaro.game.TableRoundExitTest.ownTable;
import static com.melsaro.game.TableRoundExitTest.startRound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melsaro.OtherPlayer;
import com.melsaro.ui.Card;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;

import java.io.Closeable;
import java.lang.reflect.Field;

import org.junit.Test;

/** A dropped connection: its notice returns to the login screen, and a new login comes back to the running table in its state. */
public class TableResumeTest {

	@Test
	public void droppedConnectionReturnsToLoginAndTheRunningTableIsRebuilt() throws Exception {
		startServer();
		startGame(960, 540);
		login("RESUMING", "secret");
		OtherPlayer owner = new OtherPlayer("RESUMEOWN", "pw");
		String table = ownTable(owner, "120");
		joinTable(table);
		sit();
		// The seat id is read from this client's user variable before the drop, so the rebuilt
		// table can be checked at the same seat.
		int seatId = onRender(() -> GameState.app.smartFox.getMySelf().getVariable("seatId").getIntValue());
		startRound(owner);

		// Closing the private out field of the SmartFox object ends the connection without any
		// logout request being sent.
		Field out = GameState.app.smartFox.getClass().getDeclaredField("out");
		out.setAccessible(true);
		((Closeable) out.get(GameState.app.smartFox)).close();
		waitFor(10, () -> dialogSays("Ngắt kết nối"));
		// Taps the first TextButton found in the notice to dismiss it.
		tap(inDialog(TextButton.class, b -> true));
		waitFor(10, () -> GameState.app.game.getScreen() == GameState.app.loginScreen);

		login("RESUMING", "secret");
		joinTable(table);
		// The new hand goes in front of the lost table's 13 cards, which the same process still keeps.
		waitFor(10, () -> GameState.spareCards.size() >= 13 && GameState.spareCards.get(0).getStage() != null);
		PlayerSeat mine = onRender(() -> GameState.getSeat(seatId));
		assertTrue(onRender(() -> mine.user.isItMe() && mine.getStage() != null));
		for (Card card : GameState.spareCards.subList(0, 13)) {
			assertTrue(onRender(() -> card.getStage() == GameState.app.tableScreen.getStage()));
		}
		assertEquals(2, PokerTable.mode);
	}
}
