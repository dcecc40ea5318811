/*
 * Groups the shared message button from assets with a hidden red circle badge and a hidden empty
 * label on its upper-right part. The group is sized to the button. Callers reveal the badge and
 * label and set the label's count text through the public fields.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.game.PokerTable;

public class MessageButtonOverlay extends DialogFlags{

	
	private PokerTable layout;
	public Image badge;
	public Label label;
	
	public MessageButtonOverlay(PokerTable layout){
		
		this.layout = layout;
		
		
		setHeight(GameState.app.game.getAssets().messageButton.getHeight());
		setWidth(GameState.app.game.getAssets().messageButton.getWidth());
		
		// The button moves to the group origin so the badge position below is relative to this
		// group. Adding it here reparents the shared actor.
		GameState.app.game.getAssets().messageButton.setPosition(0, 0);
				
		badge = new Image(GameState.app.game.getAssets().circleRedTex);
		// The badge's lower-left corner is at two thirds of the button's width and height. A 90x90
		// button gives (60, 60).
		badge.setPosition(GameState.app.game.getAssets().messageButton.getX() + ((GameState.app.game.getAssets().messageButton.getWidth()*2)/3), GameState.app.game.getAssets().messageButton.getY() + ((GameState.app.game.getAssets().messageButton.getHeight()*2)/3));
		
		label = new Label("",GameState.app.game.getAssets().seatLabelStyle);
		// The x offset is one third of the badge width, and the y value centres the label's height
		// within the badge.
		label.setPosition(badge.getX() + ((int) (badge.getWidth()/3)), badge.getY() + ((int) ((badge.getHeight()/2) - (label.getHeight()/2))));
		badge.setVisible(false);
		label.setVisible(false);
				
		addActor(GameState.app.game.getAssets().messageButton);
		addActor(badge);
		addActor(label);

		
		
	}

}
