/*
 * Refreshes one room's displayed counts after a room update. On the lobby screen, a game room's
 * lobby row gets its spectator count and a player count that adds the room's disconnected players
 * to its user count. On the table screen, and only for the last joined game room, potLabel shows
 * the spectator count. Other screens, and non-game rooms in the lobby, change nothing.
 */
package app.events;

import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyRow;

import java.util.List;

import sfs2x.client.entities.Room;

class RoomCountUpdater implements Runnable {
	final SmartFoxHandler controller;
    private final Room room;

    RoomCountUpdater( final SmartFoxHandler handler , final Room room ) {
		this.controller = handler;
        this.room = room;
	}

    @Override
	public void run() {
    	// Stays 0 unless the "disconnect" variable lists at least one entry.
    	int disconnect=0;
		if (controller.game.getScreen() == controller.lobbyScreen) {
			if (this.room.isGame()) {
				// Finds the room in the "games" group, then its lobby row by room name (a search may
				// show fewer rows than there are rooms).
				final List<Room> rooms = GameState.app.smartFox.getRoomManager().getRoomListFromGroup("games");		            
		        	// Returns at the first name match, whether or not a row was updated.
		        	for (int i = 0; i < rooms.size(); ++i) { 
		                final Room newRoom = rooms.get(i); 
		                if (newRoom.getName().equals(this.room.getName())) { 
								// No row is updated while the game table has no rows yet.
								if((controller.lobbyScreen.roomListPanel.roomList.gameTable.getChildren().size > 0)){
									final LobbyRow lobbyRow = GameState.roomRowsByName.get(this.room.getName());
			                	    if (lobbyRow != null) { 
			                	        String disconnectText = this.room.getVariable("disconnect").getStringValue();
			                	        // Entries are separated by "[o]", so "a[o]b[o]c" gives 3.
			                	        // An empty string splits into one empty entry, so
			                	        // disconnect stays 0.
			                	        String[] entries = disconnectText.split("\\[o\\]");
										if(entries.length>0 && !entries[0].isEmpty())
			                            	disconnect = entries.length;    		      
			                	        lobbyRow.spectatorsLabel.setText(this.room.getSpectatorCount()+""); 
			                	        // With 3 disconnected players and 2 users in the room, the
			                	        // row shows 5.
			                	        lobbyRow.playersLabel.setText((disconnect + this.room.getUserCount())+""); 
			                	        return;
			                	    }
								}
								return;
		                }
		            }
			 } 
		} else if (controller.game.getScreen() == controller.tableScreen && this.room.isGame()
				&& this.room.getId() == controller.smartFox.getLastJoinedRoom().getId()){
				if (controller.tableScreen != null && controller.getTableView() != null && controller.getTableView().potLabel != null) {
					controller.getTableView().potLabel.setText(this.room.getSpectatorCount()+"");
				}
		}
	}
}
