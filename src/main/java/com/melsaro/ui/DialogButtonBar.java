/*
 * Builds a bar as wide as the owning room list panel and 40 px taller than the shared create
 * button. The background is stretched to fill it, and the shared create and lobby buttons are
 * centred at one quarter and three quarters of its width.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class DialogButtonBar extends DialogFlags{
	
	  public Image background;
	  private RoomListPanel owner;
	 
	  public DialogButtonBar(final RoomListPanel owner)
	  {
	    this.owner = owner;
	    
	    Drawable background = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key);
	    this.background = new Image(background);
	    this.background.setName("bg");
	    this.background.setFillParent(true);
	    this.setWidth(owner.getWidth());
	    this.setHeight(GameState.app.game.getAssets().createButton.getHeight() + 40);
	    // With width 800, the create button's centre lands at x 200 and the lobby button's at 600;
	    // both are centred vertically.
	    GameState.app.game.getAssets().createButton.setPosition((int)(this.getWidth() / 4 - GameState.app.game.getAssets().createButton.getWidth() / 2), (int)(this.getHeight() / 2 - GameState.app.game.getAssets().createButton.getHeight() / 2));
	    GameState.app.game.getAssets().lobbyButton.setPosition((int)(3 * this.getWidth() / 4 - GameState.app.game.getAssets().lobbyButton.getWidth() / 2), (int)(this.getHeight() / 2 - GameState.app.game.getAssets().lobbyButton.getHeight() / 2));

	    this.addActor(this.background);
	    // These are shared asset actors, so adding them here detaches them from any group that
	    // held them before.
	    this.addActor(GameState.app.game.getAssets().createButton);
	    this.addActor(GameState.app.game.getAssets().lobbyButton);
	  }
}
