/*
 * Builds a full-width footer bar at the bottom edge of the screen, 20 px taller than the shared
 * view-all button. It holds a scrolling label, a background strip and the view-all button near the
 * right end.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.ticker.ScrollingLabel;

public class FooterBar extends DialogFlags {
	  public Image background;
	  public ScrollingLabel actionButton;
	  private LobbyScreen lobby;
	  
	  public FooterBar(final LobbyScreen lobby)
	  {
	    this.lobby = lobby;
	    Drawable background = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key);
	    this.background = new Image(background);
	    this.background.setName("bg");
	    this.background.setFillParent(true);
	    this.setHeight(GameState.app.game.getAssets().viewAllButton.getHeight() + 20);
	    this.setWidth(ScreenScale.screenWidth);
	  this.setPosition(0,0);
	    
	    Drawable footerBg = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ7Key);
	    Image footerBackground = new Image(footerBg);
	    footerBackground.setHeight(this.getHeight());
	    footerBackground.setWidth(ScreenScale.screenWidth - GameState.app.game.getAssets().viewAllButton.getWidth() - 10);
	    // View-all sits 50 px from the right edge, and the strip starts 10 px left of it. On a
	    // 1280 px screen with a 100 px button, the button starts at 1130 and the strip at 1120.
	    GameState.app.game.getAssets().viewAllButton.setPosition(ScreenScale.screenWidth - 50 - GameState.app.game.getAssets().viewAllButton.getWidth(), (int)(this.getHeight() / 2 - GameState.app.game.getAssets().viewAllButton.getHeight() / 2));
	    footerBackground.setPosition(GameState.app.game.getAssets().viewAllButton.getX() - 10, 0);
	    actionButton = new ScrollingLabel(100,40,false);
	    // The scrolling label starts just past the right edge of the screen.
	    actionButton.setX(ScreenScale.screenWidth);
	    actionButton.setY(this.getHeight() / 2 - actionButton.getHeight() / 2);
	    this.addActor(this.background);
	    this.addActor(this.actionButton);
	    // The strip and the button are added after the scrolling label, so they draw over it where
	    // they overlap.
	    this.addActor(footerBackground);
	    this.addActor(GameState.app.game.getAssets().viewAllButton);
	  }
}
