/*
 * Asks whether to kick a given user, plays the ask sound, and shows "Kick <fullname> ?" with Yes
 * and No buttons. Yes goes to KickConfirmListener, which stores the seat and requests the kick. No
 * goes to KickCancelListener, which resets the stored seat to -1. Both buttons are added through
 * button(), so either click also closes the dialog.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;

import sfs2x.client.entities.User;

public class KickPlayerDialog extends Dialog {
	
	public KickPlayerDialog(String title, Skin skin, User user) {
		super("", skin);
		GameState.app.game.getAssets().askSound.play();
		Label.LabelStyle labelStyle = new Label.LabelStyle(GameState.app.game.getAssets().dialogFont, Color.WHITE);
	
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
		tbs.font = GameState.app.game.getAssets().dialogFont;
		tbs.up = GameState.app.game.getAssets().getDrawable("NINE_BTN_UNPRESS");
		tbs.down = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		tbs.over = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		
		// The name is read from the user's "fullname" variable once, while the dialog is being
		// built.
		Label messageLabel = new Label("Kick "+ user.getVariable("fullname").getStringValue()+" ?", labelStyle);
		TextButton yesButton = new TextButton("Yes", tbs);
		yesButton.addListener(new KickConfirmListener(this, user));
		TextButton noButton = new TextButton("No", tbs);
		noButton.addListener(new KickCancelListener(this));
		
		 
		 WindowStyle wstyle = new WindowStyle();
		 wstyle.titleFont = GameState.app.game.getAssets().dialogFont;
		 wstyle.titleFontColor = Color.WHITE;
		 setStyle(wstyle);
		 setKeepWithinStage(false);
		 
		 this.getContentTable().row().colspan(1).center();
		 this.getContentTable().add(messageLabel);
		 this.row().colspan(10);
		 this.button(yesButton).padBottom(30);
		 this.button(noButton);
		 
		 this.setBackground(GameState.app.game.getAssets().getDrawable("dialogResBg"));
		 // Padding applies only above a width of 1500. It is set after the background but before
		 // pack(), so the final size includes it.
		 if(ScreenScale.screenWidth>1500){
				this.getContentTable().padBottom(50);
				this.getContentTable().padLeft(100);
				this.getContentTable().padRight(100);
				this.getContentTable().padTop(50);
			}
		 this.pack();
	}
	
	
	
	/**
	 * Passes results through unchanged. button() registers no result object for these buttons, so
	 * the kick logic lives in the listeners.
	 */
	@Override
	protected void result(Object object) {
        super.result(object);
    }
}
