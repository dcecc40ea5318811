/*
 * Logs in, opens the statement screen and drives its avatar panel. Confirming with no avatar
 * picked brings a message dialog. Confirming after picking the third avatar saves img3.png to the
 * user's avatar variable and rebuilds the panel. Each dialog must land on the statement screen's
 * stage, not another screen's.
 */
package com.melsaro.screens;

import static com.melsaro.ClientHarness.label;
import static com.melsaro.ClientHarness.login;
import static com.melsaro.ClientHarness.onRender;
import static com.melsaro.ClientHarness.startGame;
import static com.melsaro.ClientHarness.startServer;
import static com.melsaro.ClientHarness.tap;
import static com.melsaro.ClientHarness.waitFor;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.melsaro.dialog.AvatarDialog;
import com.melsaro.dialog.MessageDialog;
import com.melsaro.ui.AvatarPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.AvatarPickerPanel;

import org.junit.BeforeClass;
import org.junit.Test;

/** The avatar panel of the statement screen opens its own picker (ProfilePanel). */
public class StatementAvatarTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void theStatementScreensAvatarPanelPicksOnThatScreen() throws Exception {
		login("KATE0001", "pw");
		tap(GameState.app.game.getAssets().logButton);
		// The statement screen is created on demand, so the wait also covers it still being null.
		waitFor(10, () -> GameState.app.statementScreen != null && GameState.app.game.getScreen() == GameState.app.statementScreen);
		StatementScreen statement = GameState.app.statementScreen;
		// Kept so the test can later see that the panel was replaced after the avatar changed.
		AvatarPanel before = statement.toggleTopBar.avatarPanel;
		tap(before);
		waitFor(5, () -> AvatarPanel.infoDialog != null && AvatarPanel.infoDialog.getStage() == statement.getStage());
		// Confirm with no avatar picked yet.
		tap(AvatarPanel.infoDialog.leftButton);
		waitFor(5, () -> GameState.app.game.getAssets().dialog instanceof MessageDialog
				&& GameState.app.game.getAssets().dialog.getStage() == statement.getStage()
				&& label(GameState.app.game.getAssets().dialog, "Bạn chưa chọn avatar") != null);
		Dialog none = GameState.app.game.getAssets().dialog;
		// The message dialog's first button closes it.
		tap(none.getButtonTable().getChildren().first());
		waitFor(5, () -> none.getStage() == null);
		// The picker's buttons are static; index 2 is the third avatar, which is saved as
		// img3.png.
		tap(AvatarPickerPanel.buttonTable.getChildren().get(2));
		tap(AvatarPanel.infoDialog.leftButton);
		waitFor(10, () -> GameState.app.game.getAssets().dialog instanceof AvatarDialog
				&& GameState.app.game.getAssets().dialog.getStage() == statement.getStage());
		assertEquals("img3.png", onRender(() -> GameState.app.smartFox.getMySelf().getVariable("avatar").getStringValue()));
		// Changing the avatar builds a new panel on the statement stage in place of the old one.
		waitFor(5, () -> statement.toggleTopBar.avatarPanel != before && statement.toggleTopBar.avatarPanel.getStage() == statement.getStage());
	}
}
