/*
 * Logs in, opens the create-table form and checks that its stake field keeps only digits and that
 * the minimum buy-in follows the stake. Creating a password table then moves the player to the
 * table screen, seated at seat 1 with the crown.
 */
package com.melsaro.ui;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melsaro.screens.LobbyScreen;

import org.junit.BeforeClass;
import org.junit.Test;

public class CreateTableTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void createTableTakesADigitsStakeAndSeatsTheOwner() throws Exception {
		LobbyScreen lobby = login("CREATORA", "secret");
		tap(GameState.app.game.getAssets().createButton);
		CreateRoomDialog form = lobby.createRoomDialog;
		type(form.stakeField, "5x", 0);
		// If the x had been kept, 5x plus a backspace and a 5 would read 55; only 5 means the
		// field took the digit alone. Using | instead of || makes both keys go in whatever the
		// first call returns.
		onRender(() -> form.getStage().keyTyped('\b') | form.getStage().keyTyped('5'));
		assertEquals("5", onRender(() -> form.stakeField.getText()));
		// A $5 stake gives a $1,000 minimum, the same pair table 103 shows in the lobby.
		assertEquals("Min: $1,000", onRender(() -> form.minStakeLabel.getText().toString()));
		type(form.passwordField, "pw", 0);
		tap(form.createButton);
		waitFor(10, () -> GameState.app.game.getScreen() == GameState.app.tableScreen);
		assertTrue(onRender(() -> GameState.findSeatById(1).user.isItMe() && GameState.findSeatById(1).hasCrown));
		// The room variable holds the stake as the string typed, 5.
		assertEquals("5", onRender(() -> GameState.app.smartFox.getLastJoinedRoom().getVariable("stake").getStringValue()));
		assertTrue(onRender(() -> GameState.app.smartFox.getLastJoinedRoom().isPasswordProtected()));
	}
}
