/*
 * Runnable that applies a player leaving a seat. It clears the seat's user. When the leaving user
 * is this client, it also records the requested seat, restores the seat, refreshes the temporary
 * balance and ensures the stand-up button is present. The seat then gets the user back with status
 * 3. Finally the owner's crown is moved: any crown images on seats 1 to 4 are removed and one is
 * drawn on the owner's seat, with crownSeatId tracking which seat holds it.
 */
package app.events;

import com.melsaro.ui.GameState;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

class LeaveSeatTask implements Runnable {
	final SmartFoxHandler controller;
	 private final int seatId;
		private final Room room;
 private final User user;
	LeaveSeatTask(SmartFoxHandler controller, int seatId, User user, Room room) {
		this.controller = controller;
		this.seatId = seatId;
		this.user=user;
		this.room=room;
	}

	public void run() {
	
		  
			 GameState.getSeat(seatId).setUser(null);
		 
		
		
		if(user.isItMe()){
			// requestedSeatIndex is copied into leftSeatIndex before being reset to -1; the other order would
			// lose it.
			GameState.leftSeatIndex=GameState.requestedSeatIndex;
			GameState.getSeat(seatId).restoreSeat();
			GameState.requestedSeatIndex=-1;
			
			double r =200-GameState.app.smartFox.getMySelf().getVariable("currentToken").getIntValue();//remaining deposited amount
			 controller.getTableView().deckBar.refreshTempBalance();
			controller.getTableView().addActorIfAbsent("standupButton", GameState.app.game.getAssets().standupButton);
		}
		// Set after setUser(null) so the seat keeps its user with status 3.
		GameState.getSeat(seatId).setUser(user);
		GameState.getSeat(seatId).updateStatus(3);
		// show the owner's crown
		int ownerId=	room.getVariable("owner").getIntValue();
		 if(ownerId!=-1){
			
			 // Any exception while reading the owner's user or its seatId variable ends in the
			 // catch, which records the leaving seat as crownSeatId without drawing a crown.
			 try {
				 int ownerSeatId =	controller. smartFox.getUserManager().getUserById(ownerId).getVariable("seatId")
							.getIntValue();
				 // Clearing and redrawing happen only when the owner's seat differs from
				 // crownSeatId and is not -1. For example, crownSeatId 2 with the owner on seat 4
				 // removes seat 2's crown image, plus any on seats 1, 3 and 4, then draws one on
				 // seat 4 and stores 4.
				 if(GameState.crownSeatId != ownerSeatId)
				 {	 if(ownerSeatId!=-1){
				 
						 if(GameState.seatsByIndex.get(1) != null){
							 if(GameState.seatsByIndex.get(1).crownImage != null){
				  				GameState.seatsByIndex.get(1).crownImage.remove();
					  			GameState.seatsByIndex.get(1).crownImage = null;
						 
					 		GameState.seatsByIndex.get(1).hasCrown = false;
					   }
					  }
					  if(GameState.seatsByIndex.get(2) != null){
							 if(GameState.seatsByIndex.get(2).crownImage != null){
								 
				  				GameState.seatsByIndex.get(2).crownImage.remove();
					  			GameState.seatsByIndex.get(2).crownImage = null;
					  			 	
					 		GameState.seatsByIndex.get(2).hasCrown = false;
					   }
					  }
					  if(GameState.seatsByIndex.get(3) != null){
							 if(GameState.seatsByIndex.get(3).crownImage != null){
				  				GameState.seatsByIndex.get(3).crownImage.remove();
					  			GameState.seatsByIndex.get(3).crownImage = null;
						
					  			
					 		GameState.seatsByIndex.get(3).hasCrown = false;
					   }
					  }
					  if(GameState.seatsByIndex.get(4) != null){
							 if(GameState.seatsByIndex.get(4).crownImage != null){
				  				GameState.seatsByIndex.get(4).crownImage.remove();
					  			GameState.seatsByIndex.get(4).crownImage = null;
					  			
					 		GameState.seatsByIndex.get(4).hasCrown = false;
					   }
					  }
					  GameState.getSeat(ownerSeatId).showCrown();
					GameState.crownSeatId = ownerSeatId;
				 }}
			 } catch (Exception e) {
				 GameState.crownSeatId = seatId;
				 
			}
			
			 }
		
	}
}
