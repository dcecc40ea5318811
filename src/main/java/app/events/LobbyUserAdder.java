/*
 * Handles a user entering a room. For a non-game room, the given UserLobby is filled from the
 * user's "fullname" and "balance" variables and id, then shown as a new LobbyUserRow. For a game
 * room, only the table view's potLabel is set to the spectator count.
 */
package app.events;

import com.melsaro.bo.UserLobby;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyUserRow;
import com.melsaro.ui.UserRow;

import sfs2x.client.entities.SFSRoom;
import sfs2x.client.entities.SFSUser;

class LobbyUserAdder implements Runnable {
    final SmartFoxHandler controller;
    private final SFSRoom room;
    private final UserLobby lobbyUser;
    private final SFSUser user;

    LobbyUserAdder( final SmartFoxHandler handler , final SFSRoom room , final UserLobby lobbyUser , final SFSUser user ) {
		this.controller = handler;
        this.room = room;
        this.lobbyUser = lobbyUser;
        this.user = user;
	}

    @Override
	public void run() {
        if (!this.room.isGame()) {
        		lobbyUser.setName(user.getVariable("fullname").getStringValue());
        		// The double is turned into text, so a balance of 1500 is stored as "1500.0".
        		lobbyUser.setBalance( user.getVariable("balance").getDoubleValue()+"");
        		lobbyUser.setId(user.getId());
        		controller.lobbyScreen.userListPanel.footerPanel.lobbyUsers.add(lobbyUser);
        		final UserRow row = new LobbyUserRow(lobbyUser, GameState.app.lobbyScreen.userListPanel);
        		row.setName(lobbyUser.getName().toString());
        		// RoomUserUpdater finds and removes the row by this same name key. A second user
        		// with the same name replaces the map entry, but both rows stay in the table.
        		GameState.userRowsByName.put(lobbyUser.getName().toString(), row);
        		controller.lobbyScreen.userListPanel.footerPanel.userTable.add(row);
        		controller.lobbyScreen.userListPanel.footerPanel.userTable.row().padTop(1);
        		controller.lobbyScreen.userListPanel.footerPanel.userRows.add(row); 
        }else {
        		controller.getTableView().potLabel.setText( this.room.getSpectatorCount() + "");
        }
    }

}
