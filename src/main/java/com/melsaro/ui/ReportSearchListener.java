/*
 * Rebuilds the tool panel's list on the lobby screen each time a key is typed in the report search
 * field. The list table is cleared and the trimmed, lowercased query is saved on the header. Each
 * entry in GameState.unreadByName whose name contains the query and whose message list is not
 * empty becomes a ToolPanelTab.
 */
package com.melsaro.ui;

import com.a.game.FileLogger;
import app.events.ChatMessage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener;

import java.util.List;
import java.util.Map;

class ReportSearchListener implements TextFieldListener {

	final ReportSearchHeader header;
	
	ReportSearchListener(ReportSearchHeader header) {
		this.header = header;
	}

	@Override
	public void keyTyped(TextField textField, char c) {
		
		FileLogger.logger.print(header.searchField.getText().toString());
		
		ToolPanelTab avatar;
		
		GameState.app.lobbyScreen.toolPanel.footerSection.listTable.clearChildren();
		header.query = header.searchField.getText().toString().trim().toLowerCase();

		// Adds one row for each matching group, from its first message.
		for (Map.Entry<String, List<ChatMessage>> entry : GameState.unreadByName.entrySet()) {
			if (entry.getValue().size() > 0) {
				for (int i = 0; i < 1; i++) {
					if (entry.getKey().toString().toLowerCase().contains(header.query)) {
						ChatMessage chatMessage =  entry.getValue().get(i);

						// Incoming first messages tie the tab to the sender's id, outgoing ones to
						// the receiver's.
						if (chatMessage.isIncoming()) {
							avatar = new ToolPanelTab(entry.getKey(),
									chatMessage.getSendId(), GameState.app.lobbyScreen.toolPanel);
						} else {
							avatar = new ToolPanelTab(entry.getKey(),
									chatMessage.getReceiveId(), GameState.app.lobbyScreen.toolPanel);
						}
						// Rows follow the iteration order of GameState.unreadByName.
						GameState.app.lobbyScreen.toolPanel.footerSection.listTable.add(avatar);
						GameState.app.lobbyScreen.toolPanel.footerSection.listTable.row().padTop(1);
						
					}
				}
			}
		}
	}
}
