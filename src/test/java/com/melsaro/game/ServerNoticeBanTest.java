/*
 * Checks that a ban issued from the server console reaches a logged-in client as a notice dialog.
 */
package com.melsaro.game;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.operator;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.waitFor;
import static com.melsaro.game.TableExitTest.dialogSays;

import org.junit.Test;

public class ServerNoticeBanTest {

	@Test
	public void systemWideBanFromTheConsoleIsTold() throws Exception {
		startServer();
		startGame(960, 540);
		login("BANNEDONE", "secret");
		operator("ban BANNEDONE");
		// dialogSays also requires the dialog to be on the current screen's stage, so a notice
		// that was built but never shown does not pass.
		waitFor(10, () -> dialogSays("Bạn đã bị ban"));
	}
}
