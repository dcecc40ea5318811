/*
 * Forwards every key typed in the room search field to RoomSearchBar.filterRooms, so the room list
 * is rebuilt on each keystroke.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class RoomSearchListener implements TextField.TextFieldListener{
	
	final RoomSearchBar searchBar;

	RoomSearchListener(RoomSearchBar searchBar){

		this.searchBar = searchBar;
	}

	@Override
	public void keyTyped(TextField textField, char c) {

		searchBar.filterRooms();

	}
}
