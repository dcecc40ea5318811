/*
 * Base row for a lobby user: a group with a background, the user's name in the left half, the
 * formatted balance in the right half, and a chat button starting at the middle of that half.
 * There are two constructors, one for a half-screen panel and one for a full-screen panel. Each
 * sets only its own panel field, leaves the other null, and wires different listeners. Children
 * are named so they can be found by name.
 */
package com.melsaro.ui;

import com.a.game.GameConstants;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.bo.UserLobby;

public abstract class UserRow extends Group{
	public Image background;
	public Label nameLabel;
	public Label balanceLabel;
	public ImageButton chatButton;
	public UserLobby user;
	public HalfScreenPanel parentPanel;
	public FullScreenPanel fullScreenPanel;
	public UserRow(UserLobby user,HalfScreenPanel panel)
	{
		this.user = user;
		this.parentPanel = panel;
		// Row height comes from the panel's body panel, so that body panel must exist when rows
		// are built.
		this.setWidth(parentPanel.getWidth());
		this.setHeight(parentPanel.bodyPanel.getHeight());

		Drawable background = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key);
		this.background = new Image(background);
		this.background.setWidth((int)parentPanel.getWidth());
		this.background.setHeight((int)parentPanel.bodyPanel.getHeight());
		this.background.setName("background");
		
		String name = user.getName();
		
		nameLabel = new Label(name,GameState.app.game.getAssets().moneyLabelStyle);
		nameLabel.setName("name_user");
		// The cast applies before the division, so odd widths round down: 601 gives 300.
		nameLabel.setWidth((int)parentPanel.getWidth() / 2);
		nameLabel.setHeight((int)parentPanel.bodyPanel.getHeight());
		// The labels start 50 px in and each takes half the width. At width 600 the name spans 50
		// to 350, the balance spans 350 to 650, and the chat button starts at 500.
		nameLabel.setX(50);
		
		// The balance arrives as a string and is parsed as a double; a non-numeric balance throws
		// NumberFormatException and aborts the constructor.
		String balance = GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(user.getBalance()));
		
		balanceLabel = new Label(balance,GameState.app.game.getAssets().moneyLabelStyle);
		balanceLabel.setName("balance_user");
		balanceLabel.setWidth((int)parentPanel.getWidth() / 2);
		balanceLabel.setHeight((int)parentPanel.bodyPanel.getHeight());
		balanceLabel.setX(nameLabel.getX() + nameLabel.getWidth());
		
		TextureRegion image = GameState.app.game.getAssets().chatRegion;
		TextureRegionDrawable buttonDrawable = new TextureRegionDrawable(image);
		chatButton = new ImageButton(buttonDrawable);
		chatButton.setName("btn_chat");
		chatButton.setX(balanceLabel.getX() + balanceLabel.getWidth()/2);
		// Half-screen rows use TableItemTouchListener and ItemSelectListener. Full-screen rows use
		// DragStartListener and LobbyUserSelectListener.
		chatButton.addListener(new TableItemTouchListener(this));
		
		this.addActor(this.background);
		this.addActor(nameLabel);
		this.addActor(balanceLabel);
		this.addActor(chatButton);
		this.addListener(new ItemSelectListener(this));
	}
	
	public UserRow(UserLobby user,FullScreenPanel panel)
	{
		this.user = user;
		this.fullScreenPanel = panel;
		this.setWidth(fullScreenPanel.getWidth());
		this.setHeight(fullScreenPanel.bodyPanel.getHeight());

		Drawable background = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key);
		this.background = new Image(background);
		this.background.setWidth((int)fullScreenPanel.getWidth());
		// Unlike the half-screen row, the background and labels are one seventh of the panel
		// height, for example 100 px for a 700 px panel. The row itself still takes the body
		// panel's height.
		this.background.setHeight((int)fullScreenPanel.getHeight()/ 7);
		this.background.setName("background");
		
		String name = user.getName();
		
		nameLabel = new Label(name,GameState.app.game.getAssets().moneyLabelStyle);
		nameLabel.setName("name_user");
		nameLabel.setWidth((int)fullScreenPanel.getWidth() / 2);
		nameLabel.setHeight((int)fullScreenPanel.getHeight()/ 7);
		nameLabel.setX(50);
		
		String balance = GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(user.getBalance()));
		
		balanceLabel = new Label(balance,GameState.app.game.getAssets().moneyLabelStyle);
		balanceLabel.setName("balance_user");
		balanceLabel.setWidth((int)fullScreenPanel.getWidth() / 2);
		balanceLabel.setHeight((int)fullScreenPanel.getHeight()/ 7);
		balanceLabel.setX(nameLabel.getX() + nameLabel.getWidth());
		
		TextureRegion image = GameState.app.game.getAssets().chatRegion;
		TextureRegionDrawable buttonDrawable = new TextureRegionDrawable(image);
		chatButton = new ImageButton(buttonDrawable);
		chatButton.setName("btn_chat");
		chatButton.setX(balanceLabel.getX() + balanceLabel.getWidth()/2);
		chatButton.addListener(new DragStartListener(this));
		
		this.addActor(this.background);
		this.addActor(nameLabel);
		this.addActor(balanceLabel);
		this.addActor(chatButton);
		this.addListener(new LobbyUserSelectListener(this));
	}
}
