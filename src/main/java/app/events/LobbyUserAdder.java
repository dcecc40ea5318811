package app.events;

import com.melsaro.bo.UserLobby;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyUserRow;
import com.melsaro.ui.UserRow;

import sfs2x.client.entities.SFSRoom;
import sfs2x.client.entities.SFSUser;

/**
 * Adds a lobby row for a user who joined a non-game room. For a game room it only refreshes the
 * spectator count.
 */
class LobbyUserAdder implements Runnable {
    final SmartFoxHandler controller;
    private final SFSRoom room;
    private final UserLobby user1;
    private final SFSUser user;

    LobbyUserAdder( final SmartFoxHandler handler , final SFSRoom room , final UserLobby user1 , final SFSUser user ) {
		this.controller = handler;
        this.room = room;
        this.user1 = user1;
        this.user = user;
	}

    @Override
	public void run() {
        if (!this.room.isGame()) {
        		user1.setName(user.getVariable("fullname").getStringValue());
        		// The balance is shown as the double's string form, e.g. 1500 becomes "1500.0".
        		user1.setBalance( user.getVariable("balance").getDoubleValue()+"");
        		user1.setId(user.getId());
        		controller.lobbyScreen.coinPanel.footerPanel.lobbyUsers.add(user1);
        		final UserRow uv = new LobbyUserRow(user1, GameState.app.lobbyScreen.coinPanel);
        		uv.setName(user1.getName().toString());
        		// Rows are keyed by fullname. A second user with the same fullname replaces the
        		// map entry, while both rows stay in the table.
        		GameState.userRowsByName.put(user1.getName().toString(), uv);
        		controller.lobbyScreen.coinPanel.footerPanel.userTable.add(uv);
        		controller.lobbyScreen.coinPanel.footerPanel.userTable.row().padTop(1);
        		controller.lobbyScreen.coinPanel.footerPanel.userRows.add(uv); 
        }else {
        		controller.getTableView().potLabel.setText( this.room.getSpectatorCount() + "");
        }
    }

}
