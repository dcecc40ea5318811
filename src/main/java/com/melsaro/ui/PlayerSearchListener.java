/*
 * Rebuilds the lobby screen's user list each time a key is typed in the player search field. The
 * user table is cleared. Then each user in the footer panel's lobbyUsers whose name contains the
 * trimmed, lowercased query gets a new LobbyUserRow, named after the user and registered in
 * GameState.userRowsByName.
 */
package com.melsaro.ui;

import com.a.game.FileLogger;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener;

class PlayerSearchListener implements TextFieldListener {

	final PlayerSearchHeader header;
	
	PlayerSearchListener(PlayerSearchHeader header) {
		this.header = header;
	}

	@Override
	public void keyTyped(TextField textField, char c) {
		
		FileLogger.logger.print(header.searchField.getText().toString());
		
		UserRow avatar;
		
		GameState.app.lobbyScreen.userListPanel.footerPanel.userTable.clearChildren();
		header.query = header.searchField.getText().toString().trim().toLowerCase();
		
		for (int i = 0; i < GameState.app.lobbyScreen.userListPanel.footerPanel.lobbyUsers.size(); i++) {
			if (GameState.app.lobbyScreen.userListPanel.footerPanel.lobbyUsers.get(i).getName().toString().toLowerCase().contains(header.query)) {
			
				avatar = new LobbyUserRow(GameState.app.lobbyScreen.userListPanel.footerPanel.lobbyUsers.get(i), GameState.app.lobbyScreen.userListPanel);
				avatar.setName(GameState.app.lobbyScreen.userListPanel.footerPanel.lobbyUsers.get(i).getName().toString());
				// Putting by name replaces any earlier row for that user, so the map points at the
				// rows now shown for matching names.
				GameState.userRowsByName.put(GameState.app.lobbyScreen.userListPanel.footerPanel.lobbyUsers.get(i).getName().toString(), avatar);
				FileLogger.logger.print(GameState.userRowsByName.toString());
				
				GameState.app.lobbyScreen.userListPanel.footerPanel.userTable.add(avatar).padBottom(1);
				GameState.app.lobbyScreen.userListPanel.footerPanel.userTable.row();
				
			}
		}
	}
}
