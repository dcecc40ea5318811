/*
 * Builds the player's avatar card: a backdrop that sets the panel's size, the avatar picture
 * centred on it, and the player's full name in gold just below it. The picture and name come from
 * the current user's "avatar" and "fullname" variables on the SmartFox connection. The touch
 * listener added here opens the profile or info dialog, and the static fields hold those dialogs
 * and whether each is open.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class AvatarPanel extends DialogFlags{
	
	
	
	public Image avatarImage;
	public Label nameLabel;
	public Image backdrop= new Image(GameState.app.game.getAssets().openTex);
	
	public static AvatarPickerPanel profileDialog;
	public static AvatarPickerPanel infoDialog;
	public static boolean profileOpen = false;
	public static boolean infoOpen = false;
	
	public AvatarPanel(){
		
		backdrop.setName("layout");
		// The panel takes the backdrop's size, so the centring of the avatar and name below is
		// measured against that texture.
		this.setWidth(backdrop.getWidth());
		this.setHeight(backdrop.getHeight());
		
		this.setTouchable(Touchable.enabled);
		
		try {

			// Any exception, such as a missing variable or file, falls back to img1.png in the
			// same resource folder.
			avatarImage = new Image(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir+"/"+GameState.app.smartFox.getMySelf().getVariable("avatar").getStringValue())));
		} catch (Exception e) {
			avatarImage = new Image(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir+"/img1.png")));
		}
		// Three quarters across the screen and 5 px up; with a 1280 px wide screen that is x =
		// 960.
		this.setPosition((int)(ScreenScale.screenWidth*3.0f/4.0f), 5.0f);
		avatarImage.setName("avatar");
		avatarImage.setX((int)(this.getWidth()/2-avatarImage.getWidth()/2));
		avatarImage.setY((int)(this.getHeight()/2-avatarImage.getHeight()/2));
		
		try {
			nameLabel = new Label(GameState.app.smartFox.getMySelf().getVariable("fullname").getStringValue(), GameState.app.game.getAssets().nameLabelStyle);
		} catch (Exception e) {
			nameLabel = new Label("", GameState.app.game.getAssets().nameLabelStyle);
		}
		
		nameLabel.setPosition(this.getWidth()/2-nameLabel.getWidth()/2, -20);
		nameLabel.setColor(Color.GOLD);
		nameLabel.setAlignment(Align.center);

		this.addListener(new AvatarTouchListener(this));
		
		addActor(backdrop);
		addActor(avatarImage);
		addActor(nameLabel);
		
	}
	
}
