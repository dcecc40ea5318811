/*
 * Assembles the lobby's room list as a vertical stack: RoomSearchBar at the top, RoomListHeader
 * under it, GameListPanel under that, and a DialogButtonBar at the bottom, with a background image
 * across the lowest fifth. Each child's constructor reads this panel's size, so the size is set
 * before any child is created. Each child is then placed using the heights of the parts above it.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melsaro.screens.LobbyScreen;

public class RoomListPanel extends DialogFlags{
	
	private LobbyScreen layout;
	
	public RoomSearchBar searchBar;
	
	public RoomListHeader header;
	public DialogButtonBar footer;
	
	public GameListPanel roomList;
	
	
	private Image background;
	
	
	/**
	 * 
	 * 
	 * This is the gamelist containing the header and list.
	 * 
	 */
	

	public RoomListPanel(LobbyScreen layout){
		
		this.layout = layout;
		
		// The height is the screen height minus the top and footer bars minus 40. A 720 screen
		// with an 80 top bar and a 60 footer gives 540. Placed at y 80, the panel ends at 620, 20
		// below the top bar.
		setHeight(ScreenScale.screenHeight-(layout.topBar.getHeight()+layout.footerBar.getHeight())-40);
		// The width is half the screen plus 70, so a 1280 screen gives 710.
		setWidth((int) ((ScreenScale.screenWidth/2f)+70));
		setPosition(50, layout.footerBar.getHeight() + 20);
		
		searchBar = new RoomSearchBar(this);
		searchBar.setPosition(0, getHeight() - searchBar.getHeight());
		
		header = new RoomListHeader(this);
		header.setPosition(0, getHeight() - searchBar.getHeight() - header.getHeight());
		
		footer = new DialogButtonBar(this);
		footer.setPosition(0, 0);
		
		roomList = new GameListPanel(this);
		// The game list hangs directly below the header. Its own height comes from GameListPanel.
		roomList.setPosition(0, getHeight() - searchBar.getHeight() - header.getHeight() - roomList.getHeight());
		
		
		
		background = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key));
		
		background.setPosition(0, 0);
		
		background.setHeight((int) getHeight()/5);
		background.setWidth(getWidth());
		
		// The background is added first so it draws beneath every other child.
		addActor(background);
		addActor(searchBar);
		addActor(header);
		addActor(roomList);
		addActor(footer);
		
		
	}

}
