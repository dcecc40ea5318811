/*
 * Rebuilds the user rows on the table view's left seat panel each time a key is typed in the lobby
 * search field. It keeps the users from LobbyListPanel.lobbyUsers whose names contain the trimmed,
 * lowercased query.
 */
package com.melsaro.ui;

import com.a.game.FileLogger;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener;

class LobbySearchListener implements TextFieldListener {

	final LobbySearchHeader header;
	
	LobbySearchListener(LobbySearchHeader header) {
		this.header = header;
	}

	@Override
	public void keyTyped(TextField textField, char c) {
		
		FileLogger.logger.print(header.searchField.getText().toString());
		
		UserRow avatar;
		
		GameState.app.getTableView().leftSeatPanel.footerPanel.rowTable.clearChildren();
		header.query = header.searchField.getText().toString().trim().toLowerCase();
		
		for (int i = 0; i < LobbyListPanel.lobbyUsers.size(); i++) {
			if (LobbyListPanel.lobbyUsers.get(i).getName().toString().toLowerCase().contains(header.query)) {
			
				avatar = new TableUserRow(LobbyListPanel.lobbyUsers.get(i), GameState.app.getTableView().leftSeatPanel);
				avatar.setName(LobbyListPanel.lobbyUsers.get(i).getName().toString());
				// Each keystroke replaces the map entry for every matching name with the new row;
				// entries for names that no longer match keep their older rows.
				GameState.userRowsByName.put(LobbyListPanel.lobbyUsers.get(i).getName(), avatar);
				FileLogger.logger.print(GameState.userRowsByName.toString());
				
				GameState.app.getTableView().leftSeatPanel.footerPanel.rowTable.add(avatar);
				GameState.app.getTableView().leftSeatPanel.footerPanel.rowTable.row().padTop(1);
				
			}
		}
	}
}
