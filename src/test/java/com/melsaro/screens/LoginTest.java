package com.melsaro.screens;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static org.junit.Assert.assertEquals;

import com.melsaro.ClientHarness;
import com.melsaro.ui.GameState;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void loginConnectsLoadsInfoAndOpensTheLobby() throws Exception {
		LobbyScreen lobby = login("PLAYERA01", "secret");
		assertEquals("PLAYERA01", ClientHarness.onRender(() -> GameState.app.smartFox.getMySelf().getName()));
	}
}
