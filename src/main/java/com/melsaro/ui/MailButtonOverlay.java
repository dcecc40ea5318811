/*
 * Groups the shared mail button from assets with a red circle badge and an empty label layered on
 * its upper-right part. The group is given exactly the button's size. Both the badge and the label
 * start hidden, and other code shows them and sets the count text through the public fields.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.screens.LobbyScreen;

/**
 * 
 * Shows the mail button with a red circle and a counter label on top of it,
 * both hidden at first.
 * 
 */

public class MailButtonOverlay extends DialogFlags{
	
	private LobbyScreen layout;
	public Image badge;
	public Label label;
	
	public MailButtonOverlay(LobbyScreen layout){
		
		this.layout = layout;
		
		
		setHeight(GameState.app.game.getAssets().mailButton.getHeight());
		setWidth(GameState.app.game.getAssets().mailButton.getWidth());
		
		// The button is reset to the group origin so the badge offsets below are measured from the
		// group's corner. Adding it here takes it away from any previous parent.
		GameState.app.game.getAssets().mailButton.setPosition(0, 0);
		
		
		badge = new Image(GameState.app.game.getAssets().circleRedTex);
		// The badge's lower-left corner sits at two thirds of the button's width and height. A
		// 60x60 button puts it at (40, 40).
		badge.setPosition(GameState.app.game.getAssets().mailButton.getX() + ((GameState.app.game.getAssets().mailButton.getWidth()*2)/3), GameState.app.game.getAssets().mailButton.getY() + ((GameState.app.game.getAssets().mailButton.getHeight()*2)/3));
		
		label = new Label("",GameState.app.game.getAssets().seatLabelStyle);
		// The label starts one third of the way into the badge and is centred vertically on it.
		label.setPosition(badge.getX() + ((int) (badge.getWidth()/3)), badge.getY() + ((int) ((badge.getHeight()/2) - (label.getHeight()/2))));
		badge.setVisible(false);
		label.setVisible(false);
		
		addActor(GameState.app.game.getAssets().mailButton);
		addActor(badge);
		addActor(label);

		
	}

}
