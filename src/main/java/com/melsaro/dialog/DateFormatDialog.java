/*
 * Shows an error notice, with the error sound, saying a date must be typed as dd/mm/yyyy. Unlike
 * most sibling dialogs, the message argument becomes the window title and the skin comes from the
 * caller, while the body text is fixed and shown in yellow. The single OK button gets no listener
 * of its own here. Layout matches the other dialogs, with larger padding when
 * ScreenScale.screenWidth exceeds 1500.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;
import com.melsaro.ui.GameState;

/**
 * dialog hiện thị thông báo cần nhập đúng định dạng ngày rồi nhấn ok
 */
public class DateFormatDialog extends Dialog{

	public DateFormatDialog(String message, Skin skin) {
		// The title set here is drawn with the window style applied below, whose title font is the
		// shared dialog font in white.
		super(message, skin);
		LobbyAssets assets = GameState.app.game.getAssets();
		assets.errorSound.play();
		Label.LabelStyle style = new Label.LabelStyle(assets.dialogFont, Color.WHITE);

		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
		tbs.font = assets.dialogFont;
		tbs.up = assets.getDrawable("NINE_BTN_UNPRESS");
		tbs.down = assets.getDrawable("NINE_BTN_PRESS");
		tbs.over = assets.getDrawable("NINE_BTN_PRESS");

		Label messageLabel = new Label("Cần nhập đúng định dạng dd/mm/yyyy !", style);
		messageLabel.setColor(Color.YELLOW);
		TextButton okButton = new TextButton("OK", tbs);
		
		Window.WindowStyle ws = new Window.WindowStyle();
		ws.titleFont = GameState.app.game.getAssets().dialogFont;
		ws.titleFontColor = Color.WHITE;
		setStyle(ws);
		setKeepWithinStage(false);
		getContentTable().row().colspan(1).center();
		getContentTable().add(messageLabel);	
		// Starts a row with colspan 10 on the dialog's outer table, not the content table, before
		// the button is added.
		row().colspan(10);
		button(okButton).padBottom(30);
		setBackground(assets.getDrawable("dialogResBg"));
		if(ScreenScale.screenWidth > 1500){
			getContentTable().padBottom(50);
			getContentTable().padLeft(100);
			getContentTable().padRight(100);
			getContentTable().padTop(50);
		}
		// Sizes the window after the content, button and padding are in place.
		pack();


	}
}
