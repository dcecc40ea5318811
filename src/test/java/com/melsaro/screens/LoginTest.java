package com.melsaro.screens;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.melsaro.OtherPlayer;
import com.melsaro.ui.GameState;

import org.junit.BeforeClass;
import org.junit.Test;

import sfs2x.client.requests.LogoutRequest;

public class LoginTest {

	private static LoginScreen loginScreen;

	/** PLAYERA01 played before (its account holds its encoded password and balance), then left. */
	@BeforeClass
	public static void start() throws Exception {
		startServer();
		OtherPlayer before = new OtherPlayer("PLAYERA01", "secret");
		before.smartFox.send(new LogoutRequest());
		before.waitEvent("logout");
		startGame(960, 540);
		loginScreen = GameState.app.loginScreen;
	}

	/** The stand-in takes the password only if the login encodes it as the account's was. */
	@Test
	public void loginConnectsLoadsInfoAndOpensTheLobby() throws Exception {
		login("playera01", "secret");
		assertEquals("PLAYERA01", onRender(() -> GameState.app.smartFox.getMySelf().getName()));
	}

	@Test
	public void jackpotTableShowsNamesAndDecryptedBalances() throws Exception {
		assertNotNull(onRender(() -> label(loginScreen.getStage().getRoot(), "PLAYERA01")));
		assertNotNull(onRender(() -> label(loginScreen.getStage().getRoot(), "$100,000")));
	}
}
