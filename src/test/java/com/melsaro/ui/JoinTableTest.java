/*
 * Drives the lobby's join flow against a running server with one logged-in player. The single test
 * goes in order. First, a table creation is refused and its message shown. Next, joining table 101
 * fails once twelve other players fill it. Last, a password table made by another player is
 * joined, first with a wrong and then with the right password. Messages are read from the game
 * assets' current dialog or from PasswordDialog actors on the lobby stage.
 */
package com.melsaro.ui;

import static com.melsaro.ClientHarness.row;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.type;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.OtherPlayer;
import com.melsaro.dialog.PasswordDialog;
import com.melsaro.screens.LobbyScreen;

import org.junit.BeforeClass;
import org.junit.Test;

import sfs2x.client.entities.Room;

public class JoinTableTest {

	/**
	 * Set once in start; the helpers read it.
	 */
	private static LobbyScreen lobby;

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
		lobby = login("JOINPLAYR", "secret");
	}

	/**
	 * A full table says so; a locked one asks for its password until it is right, then opens with its
	 * owner seated, also after a refused table creation.
	 */
	@Test
	public void joinAsSpectatorAsksForThePasswordAndOpensTheTable() throws Exception {
		tap(GameState.app.game.getAssets().createButton);
		// A 1000 stake makes the creation fail; the form is cancelled once its message is
		// dismissed.
		type(lobby.createRoomDialog.stakeField, "1000", 0);
		tap(lobby.createRoomDialog.createButton);
		waitFor(10, () -> "Không đủ tiền tạo phòng".equals(message(GameState.app.game.getAssets().dialog, 0)));
		dismissMessage();
		tap(lobby.createRoomDialog.cancelButton);

		// Twelve players join table 101 so that the lobby's own join there is refused as full.
		for (int i = 0; i < 12; i++) {
			new OtherPlayer("CROWD" + i, "pw").join("101", "");
		}
		// The search field is the search bar's second child.
		type(onRender(() -> (TextField) lobby.roomListPanel.searchBar.getChildren().get(1)), "101", 0);
		LobbyRow only = onRender(() -> row(lobby, "101"));
		onRender(() -> {
			// A raw touch on the row at mid-width, one unit above its bottom edge. It is converted
			// from row to stage to screen coordinates because Stage.touchDown takes screen
			// coordinates.
			Vector2 point = only.getStage().stageToScreenCoordinates(only.localToStageCoordinates(new Vector2(only.getWidth() / 2, 1)));
			return only.getStage().touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT)
					| only.getStage().touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
		});
		selectAndJoin("101");
		waitFor(10, () -> "Hết chỗ".equals(message(GameState.app.game.getAssets().dialog, 0)));
		dismissMessage();

		OtherPlayer owner = new OtherPlayer("JOINOWNER", "pw");
		owner.createRoom("1", "45", "4", "open sesame");
		// The server names the table, so the name comes from the roomAdd event and the lobby row
		// is awaited under it.
		String table = ((Room) owner.waitEvent("roomAdd").getArguments().get("room")).getName();
		waitFor(10, () -> row(lobby, table) != null);
		selectAndJoin(table);
		Dialog ask = onRender(() -> passwordDialog());
		assertEquals("Nhập password vào phòng " + table + "!", onRender(() -> message(ask, 0)));
		// The dialog's password field is the actor named fullname.
		type(ask.findActor("fullname"), "wrong", 0);
		tap(ask.getButtonTable().getChildren().first());
		// A wrong password brings a new dialog whose second line is the wrong-password message, so
		// the old dialog reference must not be reused.
		waitFor(10, () -> passwordDialog() != ask && "Sai password".equals(message(passwordDialog(), 1)));
		Dialog again = onRender(() -> passwordDialog());
		type(again.findActor("fullname"), "open sesame", 0);
		tap(again.getButtonTable().getChildren().first());
		waitFor(10, () -> GameState.app.game.getScreen() == GameState.app.tableScreen);
		// The owner sits at seat 3 of this table.
		assertEquals("JOINOWNER", onRender(() -> GameState.findSeatById(3).user.getName()));
	}

	/**
	 * Closes the assets' current dialog with its first button and waits until it leaves the stage,
	 * so the next step starts with no dialog open.
	 */
	private static void dismissMessage() throws Exception {
		Dialog shown = onRender(() -> GameState.app.game.getAssets().dialog);
		tap(shown.getButtonTable().getChildren().first());
		waitFor(5, () -> shown.getStage() == null);
	}

	/**
	 * Filters the list to the table, taps its row and waits until the info panel reads TABLE and
	 * the name. Only then does it tap join, so the join goes to that table.
	 */
	private static void selectAndJoin(String table) throws Exception {
		type(onRender(() -> (TextField) lobby.roomListPanel.searchBar.getChildren().get(1)), table, 0);
		tap(onRender(() -> row(lobby, table)));
		waitFor(10, () -> ((Label) lobby.playerInfoPanel.findActor("cell")).getText().toString().equals("TABLE " + table));
		tap(GameState.app.game.getAssets().joinButton);
	}


	/**
	 * Returns the last PasswordDialog on the lobby stage, which after a retry is the newest one,
	 * or null when there is none. Call it on the render thread.
	 */
	private static Dialog passwordDialog() {
		Dialog found = null;
		for (Actor actor : lobby.getStage().getActors()) {
			if (actor instanceof PasswordDialog) {
				found = (Dialog) actor;
			}
		}
		return found;
	}

	private static String message(Dialog dialog, int line) {
		// Returns null when no dialog is shown, so waitFor can poll before one exists.
		return dialog == null ? null : ((Label) dialog.getContentTable().getChildren().get(line)).getText().toString();
	}
}
