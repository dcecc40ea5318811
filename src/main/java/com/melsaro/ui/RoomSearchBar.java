/*
 * Provides the text field and search icon at the top of the room list. Each key typed calls
 * filterRooms through RoomSearchListener. filterRooms rebuilds the list's gameTable from the
 * "games" room group reached through GameState.app.smartFox, keeping only rooms whose names
 * contain the typed text, ignoring case. The field is private, so filtering reads it only through
 * filterRooms.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.a.game.FileLogger;

public class RoomSearchBar extends DialogFlags{
	
	private RoomListPanel layout;
	private TextField searchField;
	
	public Image background;
	
	/**
	 * 
	 * 
	 * This class is the text field at the top of the gamelist which will filter room
	 * results
	 * 
	 */

	

	public RoomSearchBar(RoomListPanel layout){
		
		this.layout = layout;
		
		background = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ3Key));
		background.setName("bg");
		background.setFillParent(true);
				
		
		// One eighth of the owning panel's height, which RoomListPanel sets before building this
		// bar. A 540 panel gives 67.
		setHeight((int) (layout.getHeight()/8));
		setWidth(layout.getWidth());
		
		TextureRegion regionTex = GameState.app.game.getAssets().searchRoomRegion;
		
		TextureRegionDrawable tregionDraw = new TextureRegionDrawable(regionTex);
		
		ImageButton button = new ImageButton(tregionDraw);
		
		TextField.TextFieldStyle style = GameState.app.game.getAssets().dialogFieldStyle;
		
		searchField = new TextField("",style);
		// The field takes half the bar width, matches the icon button's height and is centred
		// vertically 20 pixels in from the left. The button goes 10 pixels to its right.
		searchField.setWidth((int)getWidth()/2);
		// Input is capped at 20 characters.
		searchField.setMaxLength(20);
		searchField.setHeight(button.getHeight());
		searchField.setPosition(20,(int) ((getHeight()/2) - (searchField.getHeight()/2)));
		
		
		searchField.setTextFieldListener(new RoomSearchListener(this));
		
		
		button.setPosition(searchField.getX() + searchField.getWidth() + 10, (int) ((getHeight()/2) - (button.getHeight()/2)));
		
		addActor(background);
		addActor(searchField);
		addActor(button);
		
	}


	
	/**
	 * Called on each keystroke. It discards every current row and rebuilds the table from the room
	 * manager's current list, so the rows always reflect the latest text.
	 */
	final void filterRooms(){
		
		FileLogger.logger.print(searchField.getText().toString());
		
		// Clearing first stops repeated keystrokes from piling up duplicate rows.
		layout.roomList.gameTable.clearChildren();
		
		// The text is trimmed and lowercased before matching. An empty or all-space search becomes
		// "", which every name contains, so all rooms are listed.
		String name = searchField.getText().toString().trim().toLowerCase();
		
	
	
					
		for(int i = 0; i < GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games").size(); i++){
			
			// The match is a lowercased substring test. For example, typing " Tab " matches a room
			// named "Table 3".
			if(GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games").get(i).getName().toString().toLowerCase().contains(name)){
			
				LobbyRow row = new LobbyRow(GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games").get(i),layout);
				
			
				// Each row is named after its room so it can be looked up by name in the table.
				row.setName(GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games").get(i).getName().toString());
				
				// Each new row is also stored in GameState.roomRowsByName under its room name.
				GameState.roomRowsByName.put(GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games").get(i).getName().toString(), row);
			
			
				// padTop(2) leaves a 2-pixel gap above each row, and row() ends the line so each
				// room gets its own row.
				layout.roomList.gameTable.add(row).padTop(2);
				layout.roomList.gameTable.row();
				
				
			}
			
			
		}
	
	
	}
	
	
}
