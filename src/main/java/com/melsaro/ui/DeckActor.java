/*
 * Draws the deck image from the path atlas, centred on the screen, and adds itself to the given
 * table when constructed.
 */
package com.melsaro.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.framework.core.ui.WidgetFlags;
import com.framework.core.settings.ScreenScale;
import com.melsaro.game.PokerTable;

public class DeckActor extends WidgetFlags{
	
	Sprite deckSprite;
	public PokerTable table;

	public DeckActor(PokerTable table) {
		this.deckSprite = new Sprite(GameState.app.game.getAssets().getPathAtlas().findRegion("deck"));
		this.table = table;
		this.setWidth(deckSprite.getWidth());
		this.setHeight(deckSprite.getHeight());
		this.setX((ScreenScale.screenWidth/2) - (this.getWidth()/2));
		this.setY((ScreenScale.screenHeight/2) - (this.getHeight()/2));
		this.setName("deck");
		

		   
	
		// Not touchable, so touches on it go to other actors rather than to the deck.
		this.setTouchable(Touchable.disabled);
		this.table.addActor(this);
		
	}
	
	@Override
	public void draw (Batch batch,float parentAlpha ){
	 Color childAlpha = this.getColor();
	 batch.setColor(childAlpha.r, childAlpha.g, childAlpha.b, childAlpha.a*parentAlpha);
	 // Drawn at the sprite's natural size with alpha multiplied by the parent's; the actor's scale
	 // and rotation are not applied.
	 batch.draw(this.deckSprite,this.getX(),this.getY());
	}

}
