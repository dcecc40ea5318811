/*
 * Checks that an operator kick of a logged-in player shows the client the kick notice dialog.
 */
package com.melsaro.game;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.operator;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.waitFor;
import static com.melsaro.game.TableExitTest.dialogSays;

import org.junit.Test;

public class ServerNoticeKickTest {

	@Test
	public void serverKickIsTold() throws Exception {
		startServer();
		startGame(960, 540);
		login("KICKEDOUT", "secret");
		operator("kick KICKEDOUT");
		// The text must equal one of the dialog's labels exactly, since dialogSays does no
		// substring matching.
		waitFor(10, () -> dialogSays("Mời bạn ra khỏi phòng"));
	}
}
