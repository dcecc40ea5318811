/*
 * Exercises the lobby change-password form. Each refused attempt must bring up a fresh form
 * showing its own message. A valid attempt must show an InfoDialog and store the encoded new
 * password as loginPassword. After logout, a fresh connection logs in with the new password. form
 * waits for the next form and checks its message, and enter fills the three fields and taps the
 * first button.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;

import app.events.PasswordEncoder;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.melsaro.OtherPlayer;
import com.melsaro.dialog.ChangePasswordDialog;
import com.melsaro.dialog.InfoDialog;
import com.melsaro.ui.GameState;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChangePasswordTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void thePasswordIsCheckedInOrderThenChangedForTheNextLogin() throws Exception {
		login("CAROL001", "old");
		tap(GameState.app.game.getAssets().passButton);
		Dialog form = form(null, "");
		// Each row holds old, new, repeat and the expected message. The third row has a new
		// password equal to the old one and also a differing repeat, yet it expects its own
		// message, so the order of the checks is pinned down.
		String[][] refused = { { "", "new1", "new1", "Password không được để trống" },
				{ "bad", "new1", "new1", "Password cũ không chính xác" },
				{ "old", "old", "x", "Không được giống pass cũ" },
				{ "old", "new1", "new2", "Không khớp pass" } };
		for (String[] fields : refused) {
			enter(form, fields);
			// Passing the previous form makes form wait for a replacement, so the stale form and
			// its earlier message cannot satisfy the wait.
			form = form(form, fields[3]);
		}
		enter(form, new String[] { "old", "new1", "new1" });
		waitFor(10, () -> GameState.app.game.getAssets().dialog instanceof InfoDialog
				&& GameState.app.game.getAssets().dialog.getStage() == GameState.app.lobbyScreen.getStage());
		assertEquals(new PasswordEncoder().encode("new1"), GameState.app.loginPassword);
		GameState.app.logout();
		// No assertion follows, so the login made by constructing OtherPlayer with "new1" is the
		// final check.
		new OtherPlayer("CAROL001", "new1");
	}

	/** Waits for a password form on the lobby other than the last one, showing the message. */
	private static Dialog form(Dialog last, String message) throws Exception {
		waitFor(10, () -> GameState.app.game.getAssets().dialog instanceof ChangePasswordDialog
				&& GameState.app.game.getAssets().dialog != last
				&& GameState.app.game.getAssets().dialog.getStage() == GameState.app.lobbyScreen.getStage());
		Dialog form = onRender(() -> GameState.app.game.getAssets().dialog);
		// A found label maps to the message and a missing one maps to "", so an empty expected
		// message passes whatever labels exist. The first form relies on this.
		assertEquals(message, onRender(() -> label(form.getContentTable(), message) == null ? "" : message));
		return form;
	}

	private static void enter(Dialog form, String[] fields) throws Exception {
		type(form.findActor("oldPass"), fields[0], 0);
		type(form.findActor("newPass"), fields[1], 0);
		type(form.findActor("renewPass"), fields[2], 0);
		tap(form.getButtonTable().getChildren().first());
	}
}
