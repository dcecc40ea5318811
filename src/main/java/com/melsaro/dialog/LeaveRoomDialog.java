/*
 * Asks whether to leave the room once the game ends, plays the ask sound, and offers Yes and No
 * buttons. Yes goes to QuitDialogListener, while No has no listener and only closes the dialog.
 * Unlike the other dialogs here, the given title is passed on to the window.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;

public class LeaveRoomDialog extends Dialog {

	public LeaveRoomDialog(String title, Skin skin) {
		super(title, skin);
		GameState.app.game.getAssets().askSound.play();
		Label.LabelStyle labelStyle = new Label.LabelStyle(GameState.app.game.getAssets().dialogFont, Color.WHITE);
	
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
		tbs.font = GameState.app.game.getAssets().dialogFont;
		tbs.up = GameState.app.game.getAssets().getDrawable("NINE_BTN_UNPRESS");
		tbs.down = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		tbs.over = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		
		// The Vietnamese text asks whether to leave the room when the game ends.
		Label messageLabel = new Label("Bạn muốn rời phòng khi game kết thúc?", labelStyle);
		TextButton yesButton = new TextButton("Yes", tbs);
		yesButton.addListener(new QuitDialogListener(this));
		TextButton noButton = new TextButton("No", tbs);
		 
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
		 // Padding applies only above a width of 1500 and is set before pack(), so the packed size
		 // includes it.
		 if(ScreenScale.screenWidth>1500){
				this.getContentTable().padBottom(50);
				this.getContentTable().padLeft(100);
				this.getContentTable().padRight(100);
				this.getContentTable().padTop(50);
			}
		 this.pack();
	}
	
	
	
	/**
	 * Passes results through unchanged; the Yes action is handled by its listener and not through
	 * result().
	 */
	@Override
	protected void result(Object object) {
        super.result(object);
    }

}
