/*
 * Logs a new account in through the login screen and drives the name prompt that follows. The name
 * field cuts input to ten characters, and each refused name brings up a fresh prompt with its
 * message. An accepted name appears in the top bar and as the fullname user variable. prompt waits
 * for the next dialog and checks its message, and enter types a name and taps the first button.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.OtherPlayer;
import com.melsaro.dialog.NameInputDialog;
import com.melsaro.ui.GameState;

import org.junit.BeforeClass;
import org.junit.Test;

public class DisplayNameTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void aNewPlayerIsAskedForANameUntilOneIsPlainAndFree() throws Exception {
		// BOBBY001 logs in first, so the "bobby001" attempt below has an account to clash with.
		new OtherPlayer("BOBBY001", "pw");
		type(GameState.app.loginScreen.usernameField, "ALICE001", 0);
		type(GameState.app.loginScreen.passwordField, "pw", 0);
		tap(GameState.app.loginScreen.loginButton);
		Dialog prompt = prompt(null, "");
		TextField field = prompt.findActor("fullname");
		type(field, "Alexandrina B", 0);
		// "Alexandrina B" is 13 characters, and the field keeps the first 10, giving "Alexandrin".
		assertEquals("Alexandrin", onRender(() -> field.getText()));
		// The rows are a name with a star, the other account's name in lower case, and a single
		// space, each paired with the message its refusal must show.
		String[][] refused = { { "Al*ce", "Tên không được chứa ký tự lạ" }, { "bobby001", "Tên đã tồn tại" }, { " ", "Đôỉ tên lỗi" } };
		for (String[] name : refused) {
			enter(prompt, name[0]);
			// Passing the previous prompt forces a wait for a new dialog, so each message is
			// checked against the reply to its own attempt.
			prompt = prompt(prompt, name[1]);
		}
		enter(prompt, "Alice");
		waitFor(10, () -> GameState.app.lobbyScreen.topBar.avatarPanel.nameLabel.getText().toString().equals("Alice"));
		assertEquals("Alice", onRender(() -> GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue()));
	}

	/** Waits for a name prompt on the lobby other than the last one, showing the message. */
	private static Dialog prompt(Dialog last, String message) throws Exception {
		waitFor(10, () -> GameState.app.game.getAssets().dialog instanceof NameInputDialog
				&& GameState.app.game.getAssets().dialog != last
				&& GameState.app.game.getAssets().dialog.getStage() == GameState.app.lobbyScreen.getStage());
		Dialog prompt = onRender(() -> GameState.app.game.getAssets().dialog);
		// An empty message always passes, which covers the first prompt before any attempt.
		assertEquals(message, onRender(() -> label(prompt.getContentTable(), message) == null ? "" : message));
		return prompt;
	}

	private static void enter(Dialog prompt, String name) throws Exception {
		type(prompt.findActor("fullname"), name, 0);
		tap(prompt.getButtonTable().getChildren().first());
	}
}
