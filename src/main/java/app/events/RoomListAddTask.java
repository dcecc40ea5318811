package app.events;

import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyRow;
import sfs2x.client.entities.Room;

/**
 * Adds one lobby row per room; roomRowsByName keys it by room name, so duplicate names replace the
 * entry.
 */
class RoomListAddTask implements Runnable {
	final SmartFoxHandler controller;
	 private final Room room;

	RoomListAddTask(SmartFoxHandler controller, Room room){
		this.controller = controller;
		this.room=room;
	}

	public void run(){
		LobbyRow row = new LobbyRow(room, controller.lobbyScreen.roomListPanel);
		GameState.roomRowsByName.put(room.getName(), row);
		controller. lobbyScreen.roomListPanel.roomList.gameTable. add(row).padTop(2);
		controller. lobbyScreen.roomListPanel.roomList.gameTable.row();
		
	
	}
}
