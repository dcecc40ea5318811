/*
 * Rebuilds the group list on the table view's right seat panel each time a key is typed in the
 * group search field. The list table is cleared and the trimmed, lowercased query is stored on the
 * header. Every entry of GameState.unreadByName whose name contains the query and whose message
 * list is not empty becomes a PanelTab row.
 */
package com.melsaro.ui;

import com.a.game.FileLogger;
import app.events.ChatMessage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener;

import java.util.List;
import java.util.Map;

class GroupSearchListener implements TextFieldListener {

	final GroupSearchHeader header;
	
	GroupSearchListener(GroupSearchHeader header) {
		this.header = header;
	}

	@Override
	public void keyTyped(TextField textField, char c) {
		
		FileLogger.logger.print(header.searchField.getText().toString());
		
		PanelTab avatar;
		
		GameState.app.getTableView().rightSeatPanel.footerPanel.listTable.clearChildren();
		header.query = header.searchField.getText().toString().trim().toLowerCase();

		// Adds one row for each matching group, from its first message.
		for (Map.Entry<String, List<ChatMessage>> entry : GameState.unreadByName.entrySet()) {
			// The size check guards the get(0) below.
			if (entry.getValue().size() > 0) {
				for (int i = 0; i < 1; i++) {
					if (entry.getKey().toString().toLowerCase().contains(header.query)) {
						ChatMessage chatMessage =  entry.getValue().get(i);

						// Incoming messages give the tab the sender's id, outgoing ones the
						// receiver's.
						if (chatMessage.isIncoming()) {
							avatar = new PanelTab(entry.getKey(),
									chatMessage.getSendId(), GameState.app.getTableView().rightSeatPanel);
						} else {
							avatar = new PanelTab(entry.getKey(),
									chatMessage.getReceiveId(), GameState.app.getTableView().rightSeatPanel);
						}
						GameState.app.getTableView().rightSeatPanel.footerPanel.listTable.add(avatar);
						GameState.app.getTableView().rightSeatPanel.footerPanel.listTable.row().padTop(1);
						
					}
				}
			}
		}
	}
}
