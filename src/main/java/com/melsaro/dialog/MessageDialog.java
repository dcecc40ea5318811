/*
 * Builds the notice without playing the ask sound. Its OK button has no listener, so a click only
 * closes the dialog through Dialog's button handling.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;

/**
 * One-line notice in yellow with a single OK button. The text is shown as the label, not the
 * window title.
 */
public class MessageDialog extends Dialog {
	Label messageLabel;

	public MessageDialog(String message) {
		super("", GameState.app.game.getAssets().getSkin());
		Label.LabelStyle labelStyle = new Label.LabelStyle(GameState.app.game.getAssets().dialogFont, Color.WHITE);
	
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
		tbs.font = GameState.app.game.getAssets().dialogFont;
		tbs.up = GameState.app.game.getAssets().getDrawable("NINE_BTN_UNPRESS");
		tbs.down = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		tbs.over = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		
		messageLabel = new Label(message, labelStyle);
		// The actor color tints the label, and with the style's white font color the text appears
		// yellow.
		messageLabel.setColor(Color.YELLOW);
		
		TextButton okButton = new TextButton("OK", tbs);
		 
		 WindowStyle wstyle = new WindowStyle();
		 wstyle.titleFont = GameState.app.game.getAssets().dialogFont;
		 wstyle.titleFontColor = Color.WHITE;
		 setStyle(wstyle);
		 setKeepWithinStage(false);
		 
		 this.getContentTable().row().colspan(1).center();
		 this.getContentTable().add(messageLabel);
		 this.row().colspan(10);
		 this.button(okButton).padBottom(30);
		 
		 // Only widths above 1500 get the 50 top and bottom and 100 left and right padding; a
		 // 1280-wide screen keeps the default.
		 if(ScreenScale.screenWidth>1500){
				this.getContentTable().padBottom(50);
				this.getContentTable().padLeft(100);
				this.getContentTable().padRight(100);
				this.getContentTable().padTop(50);
			}
		 this.setBackground(GameState.app.game.getAssets().getSkin().getDrawable("dialogResBg"));
		 // pack() runs after padding and background so the size covers them.
		 this.pack();
	}

}
