/*
 * Checks that turning maintenance on while this client sits at a table sends it back to the lobby
 * with the maintenance notice, and that the lobby then owns input.
 */
package com.melsaro.game;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.operator;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.waitFor;
import static com.melsaro.game.TableExitTest.dialogSays;
import static com.melsaro.game.TableExitTest.joinTable;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.melsaro.ui.GameState;

import org.junit.Test;

public class ServerNoticeMaintenanceTest {

	@Test
	public void maintenanceClosesTheTableAndTheLobbyTellsIt() throws Exception {
		startServer();
		startGame(960, 540);
		login("MAINTAIN", "secret");
		joinTable("101");
		operator("maintenance on");
		// Both must hold in the same check, so the notice has to be shown on the lobby's stage and
		// not left on the table's.
		waitFor(10, () -> GameState.app.game.getScreen() == GameState.app.lobbyScreen && dialogSays("Hệ thống đang bảo trì"));
		// the lobby takes the taps again, its message's Ok included
		assertTrue(onRender(() -> Gdx.input.getInputProcessor() == GameState.app.lobbyScreen.getStage()));
	}
}
