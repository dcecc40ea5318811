/*
 * Empties a seat after its user leaves and then crowns the room owner's seat. If the user who left
 * is the local user, the code first plays leftRoomSound, resets the round, refreshes the table,
 * and removes the stand-up, ready and start buttons. In every case the seat at seatIndex loses its
 * user and gets status 0.
 */
package app.events;

import com.melsaro.ui.GameState;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

class SeatOwnerUpdater implements Runnable {
	final SmartFoxHandler controller;
    private final int seatIndex;
    private final User user;
    private final Room room;

    SeatOwnerUpdater( final SmartFoxHandler handler , final User user , final int seatIndex , final Room room ) {
		this.controller = handler;
        this.user = user;
        this.seatIndex = seatIndex;
        this.room = room;
	}
	
    @Override
	public void run() {
        // Only the local user leaving resets the round, the table and the seat buttons.
        if (user.isItMe()) {
        		GameState.app.game.getAssets().leftRoomSound.play();
		    	GameState.resetRound();
		    	GameState.app.tableScreen.table.refresh();
		    	controller.getTableView().removeActor(GameState.app.game.getAssets().standupButton);
		    	controller.getTableView().removeActor(GameState.app.game.getAssets().readyButton);
		    	controller.getTableView().removeActor(GameState.app.game.getAssets().startGameButton);
        }
        GameState.getSeat(seatIndex).setUser(null);
        GameState.getSeat(seatIndex).updateStatus(0);
        // Crown images on other seats are not removed here; showCrown is called only on the new
        // owner's seat.
        final int ownerId = this.room.getVariable("owner").getIntValue();
        if(ownerId!=-1){
        		User owner = this.controller.smartFox.getUserManager().getUserById(ownerId);
        		// If the owner is not known to the user manager, the crown stays as it is.
        		if (owner != null) 
				{ 
	        		int ownerSeatId = owner.getVariable("seatId").getIntValue(); 
	        		// With the crown on seat 1 and the owner now on seat 4, seat 4 shows the crown
	        		// and crownSeatId becomes 4.
	        		if (((GameState.crownSeatId != ownerSeatId) && (ownerSeatId != -1)))
	        		{ 	
	        			GameState.getSeat(ownerSeatId).showCrown(); 
	        			GameState.crownSeatId = ownerSeatId; 
	        		} 
        		} 
        }else{
        		// With no owner, crownSeatId is cleared but no crown image is removed.
        		GameState.crownSeatId = -1;
        }
	}

}
