/*
 * Checks the lobby exit button. It opens an ExitConfirmDialog whose first content child is the
 * question label. The second button closes the dialog and leaves the same lobby as the screen,
 * while the first logs out to the login screen. Logging in again afterwards shows the account can
 * start a new session after that logout.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.screen;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.b.a.listeners.LobbyAssets;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.dialog.ExitConfirmDialog;
import com.melsaro.ui.GameState;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExitTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void exitAsksThenNoStaysAndYesLogsOutToTheStart() throws Exception {
		LobbyScreen lobby = login("EXITPLAYR", "secret");
		LobbyAssets assets = GameState.app.game.getAssets();
		tap(assets.exitButton);
		Dialog ask = onRender(() -> assets.dialog);
		assertEquals(ExitConfirmDialog.class, ask.getClass());
		assertEquals("Bạn muốn thoát?", onRender(() -> ((Label) ask.getContentTable().getChildren().first()).getText().toString()));
		// Child 1 is the button that stays, so the dialog must leave the stage and screen() must
		// still return the same lobby.
		tap(ask.getButtonTable().getChildren().get(1));
		waitFor(5, () -> ask.getStage() == null);
		assertSame(lobby, screen());

		tap(assets.exitButton);
		// assets.dialog is read again after the second exit tap instead of reusing ask.
		tap(onRender(() -> assets.dialog.getButtonTable().getChildren().first()));
		waitFor(20, () -> GameState.app.game.getScreen() == GameState.app.loginScreen);
		login("EXITPLAYR", "secret");
	}
}
