/*
 * Checks that when a client joins a table whose only seated player took seat 3 while waiting, the
 * client still builds seat entries 1 to 3.
 */
package com.melsaro.game;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.game.TableExitTest.joinTable;
import static org.junit.Assert.assertEquals;

import com.melsaro.OtherPlayer;
import com.melsaro.ui.GameState;

import org.junit.Test;

public class WaitingTableTest {

	/** A waiting three-seat table whose owner sits on seat 3 opens with all three seats. */
	@Test
	public void aWaitingTableWhoseOwnerSitsOnTheLastSeatOpensWithEverySeat() throws Exception {
		startServer();
		startGame(960, 540);
		login("WAITPLAYR", "secret");
		OtherPlayer owner = new OtherPlayer("SEATTHREE", "pw");
		owner.join("103", "");
		owner.send("GET_A_SEAT", "seatId", 3);
		// Waiting for askForBuyIn makes sure seat 3 is already held before this client joins the
		// same table.
		owner.waitReply("askForBuyIn");
		joinTable("103");
		assertEquals("[1, 2, 3]", onRender(() -> GameState.seatsByIndex.keySet().toString()));
	}
}
