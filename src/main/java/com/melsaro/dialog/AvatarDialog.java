/*
 * Shows the current user's avatar picture above a single Ok button and plays the ask sound when
 * built. The picture file comes from the user's "avatar" variable. The Ok click goes to
 * AvatarOkListener, which makes panels of the lobby or statement screen visible again.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;

public class AvatarDialog extends Dialog {
	/**
	 * Instance initializers run after the Dialog super constructor and before the rest of the
	 * constructor body, so the image already exists when it is added to the content table. The
	 * path is the assets resource directory, then "/", then the avatar variable's string, and a
	 * new Texture is loaded for each dialog.
	 */
	private Image avatarImage = new Image(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir+"/"+GameState.app.smartFox.getMySelf().getVariable("avatar").getStringValue())));
	private TextButton okButton;

	
	
	public AvatarDialog(String title) {
		super("", GameState.app.game.getAssets().getSkin());
		GameState.app.game.getAssets().askSound.play();
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
		tbs.font = GameState.app.game.getAssets().dialogFont;
		tbs.up = GameState.app.game.getAssets().getDrawable("NINE_BTN_UNPRESS");
		tbs.down = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		tbs.over = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		
		okButton = new TextButton("Ok", tbs);
		okButton.addListener(new AvatarOkListener(this));
		
		 
		 WindowStyle wstyle = new WindowStyle();
		 wstyle.titleFont = GameState.app.game.getAssets().titleFont;
		 wstyle.titleFontColor = Color.WHITE;
		 setStyle(wstyle);
		 setKeepWithinStage(false);
		 
		 this.getContentTable().add(avatarImage);
		 this.getContentTable().row();
		 // Only screens wider than 1500 get the extra 50 top and bottom and 100 left and right
		 // padding; at exactly 1500 the table keeps its default padding.
		 if(ScreenScale.screenWidth>1500){
				this.getContentTable().padBottom(50);
				this.getContentTable().padLeft(100);
				this.getContentTable().padRight(100);
				this.getContentTable().padTop(50);
			}
		 // Because the button is added through button(), Dialog's own button handling hides the
		 // dialog on click as well as running the listener.
		 this.button(okButton).padBottom(30);
		 
		 this.setBackground(GameState.app.game.getAssets().getDrawable("dialogResBg"));
		 // pack() runs last so the computed size includes the image, the padding and the
		 // background.
		 this.pack();
	}
	

}
