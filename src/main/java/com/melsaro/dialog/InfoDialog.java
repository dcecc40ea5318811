/*
 * Shows a green one-line message with a single OK button and plays no sound. The OK button has no
 * listener, so a click only closes the dialog through Dialog's button handling.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;

public class InfoDialog extends Dialog {
	Label messageLabel;

	/**
	 * The message goes into the label, and the window title stays empty.
	 */
	public InfoDialog(String message) {
		super("", GameState.app.game.getAssets().getSkin());
		Label.LabelStyle labelStyle = new Label.LabelStyle(GameState.app.game.getAssets().dialogFont, Color.WHITE);
	
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
		tbs.font = GameState.app.game.getAssets().dialogFont;
		tbs.up = GameState.app.game.getAssets().getDrawable("NINE_BTN_UNPRESS");
		tbs.down = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		tbs.over = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		
		messageLabel = new Label(message, labelStyle);
		messageLabel.setColor(Color.GREEN);
		
		TextButton okButton = new TextButton("OK", tbs);
		
		WindowStyle wstyle = new WindowStyle();
		wstyle.titleFont = GameState.app.game.getAssets().dialogFont;
		wstyle.titleFontColor = Color.WHITE;
		setStyle(wstyle);
		setKeepWithinStage(false);
		
		// The row defaults center the label in its single column.
		this.getContentTable().row().colspan(1).center();
		this.getContentTable().add(messageLabel);
		this.row().colspan(10);
		this.button(okButton).padBottom(30);
		 // Padding applies only above a width of 1500. It is set after the button but before
		 // pack(), so the packed size still includes it.
		 if(ScreenScale.screenWidth>1500){
				this.getContentTable().padBottom(50);
				this.getContentTable().padLeft(100);
				this.getContentTable().padRight(100);
				this.getContentTable().padTop(50);
			}
		this.setBackground(GameState.app.game.getAssets().getSkin().getDrawable("dialogResBg"));
		this.pack();
	}

}
