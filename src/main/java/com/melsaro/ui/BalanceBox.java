/*
 * Builds the lobby's balance box from the current user's "balance" and "winLose" variables, both
 * formatted with GameConstants.currencyFormat. The lobby top bar must already exist, since the
 * box's position is read from it.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.a.game.GameConstants;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * Info box with the player's "balance" and "winLose" values, placed beside the lobby top bar's
 * background.
 */
public class BalanceBox extends DialogFlags{
	
	public Label balanceLabel;
	public Label winLoseLabel;
	public Image backdrop= new Image(GameState.app.game.getAssets().infoEmptyTex);
	
  public BalanceBox (){
      backdrop.setName("layout");
      this.setWidth(backdrop.getWidth());
      this.setHeight(backdrop.getHeight());
      
      // Sits 10 px right of the top bar background and is centred on the bar's height; y
      // is cast to int so the box lands on a whole pixel.
      this.setPosition(GameState.app.lobbyScreen.topBar.background.getX()+ GameState.app.lobbyScreen.topBar.background.getWidth()+10,(int)(GameState.app.lobbyScreen.topBar.getHeight()/2-backdrop.getHeight()/2));
      
      
      try {
			// The double is turned into a string and parsed back before formatting, e.g. 1500.0
			// becomes "1500.0" and then 1500.0 again. Any failure, such as a missing variable,
			// leaves the label empty.
			String balance = "" + GameState.app.smartFox.getMySelf().getVariable("balance").getDoubleValue();
			balanceLabel = new Label(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(balance)), GameState.app.game.getAssets().nameLabelStyle);
		} catch (Exception e) {
			balanceLabel = new Label("", GameState.app.game.getAssets().nameLabelStyle);
		}
      // Balance sits in the upper half, its bottom 1 px above the box's centre, while winLose is
      // placed 3 px from the bottom in the lower half.
      balanceLabel.setPosition(backdrop.getWidth()/2-balanceLabel.getWidth()/2, backdrop.getHeight()/2+1);
      balanceLabel.setAlignment(Align.center);
      
      try {
			String winLose = "" + GameState.app.smartFox.getMySelf().getVariable("winLose").getDoubleValue();
			winLoseLabel = new Label(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(winLose)), GameState.app.game.getAssets().nameLabelStyle);
		} catch (Exception e) {
			winLoseLabel = new Label("", GameState.app.game.getAssets().nameLabelStyle);
		}
      winLoseLabel.setPosition(backdrop.getWidth()/2-winLoseLabel.getWidth()/2, 3);
      winLoseLabel.setAlignment(Align.center);
      
      // Negative results show red, zero or positive gold; a missing winLose variable is caught
      // here and leaves the label in its style's colour.
      try{
      if(GameState.app.smartFox.getMySelf().getVariable("winLose").getDoubleValue() < 0){
  		  winLoseLabel.setColor(Color.RED);
  	  }
      if(GameState.app.smartFox.getMySelf().getVariable("winLose").getDoubleValue() >= 0){
		  winLoseLabel.setColor(Color.GOLD);
	  }
      }catch(Exception e){
    	  
      }
      
      // The backdrop is added first so both labels draw above it.
      addActor(backdrop);
      addActor(balanceLabel);
      addActor(winLoseLabel);
      
  }

	

}
