/*
 * Shows the player's chip balance in a box on the poker table screen. Its position depends on the
 * static PokerTable.mode: modes 0 to 2 place it left of the clock widget near the top, mode 3 in
 * the bottom-right corner, and any other mode leaves the default position. The label starts from
 * "balanceTemp", and refreshBalance or refreshTempBalance rewrite it from "balance" or
 * "balanceTemp".
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.a.game.GameConstants;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.melsaro.game.PokerTable;

public class ChipsDisplay extends DialogFlags{
	public PokerTable table;
	public Image backdrop;
	public Label valueLabel;
	
	public ChipsDisplay(PokerTable table) {
		this.table = table;
		
		backdrop = new Image(GameState.app.game.getAssets().infoEmptyGameTex);
		backdrop.setName("layout");
	    this.setWidth(backdrop.getWidth());
	    this.setHeight(backdrop.getHeight());
	    
	 	  switch (PokerTable.mode) {
		  	  case 0:
		  		// 10 px left of the clock and 10 px below the top; with the clock at x 1100 and a
		  		// 200 px box, x is 890.
		  		this.setPosition(GameState.app.game.getAssets().clockWidget.getX()-backdrop.getWidth()-10,ScreenScale.screenHeight - 10 - backdrop.getHeight());
		  		break;
		  	  case 1:
		  		this.setPosition(GameState.app.game.getAssets().clockWidget.getX()-backdrop.getWidth()-10,ScreenScale.screenHeight - 10 - backdrop.getHeight());
		  		break;
		  	  case 2:
		  		this.setPosition(GameState.app.game.getAssets().clockWidget.getX()-backdrop.getWidth()-10,ScreenScale.screenHeight - 10 - backdrop.getHeight());
		  		break;
		  	  case 3:
	  			// 5 px in from the right and bottom edges.
	  			this.setPosition(ScreenScale.screenWidth-backdrop.getWidth()-5,5);
	  			break;
		  }
	    
	    
		try {
			String balance = "" + GameState.app.smartFox.getMySelf().getVariable("balanceTemp").getDoubleValue();
			// Any failure reading or formatting the value leaves the label empty.
			valueLabel = new Label(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(balance)), GameState.app.game.getAssets().nameLabelStyle);
		} catch (Exception e) {
			valueLabel = new Label("", GameState.app.game.getAssets().nameLabelStyle);
		}
		// Centred both ways on the backdrop, using the label's size from its first text.
		valueLabel.setPosition(backdrop.getWidth()/2-valueLabel.getWidth()/2, backdrop.getHeight()/2 - valueLabel.getHeight()/2);
		valueLabel.setAlignment(Align.center);
		
		
		addActor(backdrop);
		addActor(valueLabel);
		
	}
	
	/**
	 * Unlike the constructor, neither refresh method catches exceptions, so a missing variable
	 * throws to the caller.
	 */
	public void refreshBalance(){
		String balanceVar = "" + GameState.app.smartFox.getMySelf().getVariable("balance").getDoubleValue();
		
		valueLabel.setText(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(balanceVar)));
	}
	
	public void refreshTempBalance(){
		String balanceVar = "" + GameState.app.smartFox.getMySelf().getVariable("balanceTemp").getDoubleValue();
		
		valueLabel.setText(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(balanceVar)));
	}

}
