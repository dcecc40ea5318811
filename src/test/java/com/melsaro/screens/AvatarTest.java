/*
 * Drives the lobby avatar flow. Tapping the avatar panel opens a picker, and confirming with
 * nothing picked shows a message dialog. Confirming after picking the eighth button sends the
 * choice. The test then checks the choice twice, once as the user variable on the client
 * connection and once as the texture file shown in the top bar. It also checks that dismissing the
 * result brings back the lobby panels and that the Mail button still opens the tool panel. Server
 * and game start once for the class in start.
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

import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.dialog.AvatarDialog;
import com.melsaro.dialog.MessageDialog;
import com.melsaro.ui.AvatarPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.AvatarPickerPanel;

import org.junit.BeforeClass;
import org.junit.Test;

public class AvatarTest {

	@BeforeClass
	public static void start() throws Exception {
		startServer();
		startGame(960, 540);
	}

	@Test
	public void theAvatarPanelOpensThePickerAndTheChosenPictureIsSentAndShown() throws Exception {
		LobbyScreen lobby = login("DAVID001", "pw");
		AvatarPanel before = lobby.topBar.avatarPanel;
		tap(before);
		// profileDialog is a static field, so the wait also requires it to sit on the lobby's
		// stage rather than only being non-null.
		waitFor(5, () -> AvatarPanel.profileDialog != null && AvatarPanel.profileDialog.getStage() == lobby.getStage());
		AvatarPickerPanel picker = AvatarPanel.profileDialog;
		tap(picker.leftButton);
		waitFor(5, () -> GameState.app.game.getAssets().dialog instanceof MessageDialog
				&& label(GameState.app.game.getAssets().dialog, "Bạn chưa chọn avatar") != null);
		Dialog none = GameState.app.game.getAssets().dialog;
		tap(none.getButtonTable().getChildren().first());
		waitFor(5, () -> none.getStage() == null);
		// Child index 7 is the eighth button, which the two assertions below tie to img8.png.
		tap(AvatarPickerPanel.buttonTable.getChildren().get(7));
		tap(picker.leftButton);
		waitFor(10, () -> GameState.app.game.getAssets().dialog instanceof AvatarDialog
				&& GameState.app.game.getAssets().dialog.getStage() == lobby.getStage());
		assertEquals("img8.png", onRender(() -> GameState.app.smartFox.getMySelf().getVariable("avatar").getStringValue()));
		// The name is read from the texture data behind the drawable, so the check fails for any
		// image not loaded from img8.png.
		assertEquals("img8.png", onRender(() -> ((FileTextureData) ((TextureRegionDrawable) lobby.topBar.avatarPanel
				.avatarImage.getDrawable()).getRegion().getTexture().getTextureData()).getFileHandle().name()));
		// Ok brings the lobby's panels back, and the Mail button still opens the conversations
		Dialog shown = GameState.app.game.getAssets().dialog;
		tap(shown.getButtonTable().getChildren().first());
		waitFor(5, () -> shown.getStage() == null && lobby.roomListPanel.isVisible() && lobby.playerInfoPanel.isVisible());
		tap(GameState.app.game.getAssets().mailButton);
		waitFor(5, () -> lobby.toolPanel != null && lobby.toolPanel.getStage() == lobby.getStage());
	}
}
