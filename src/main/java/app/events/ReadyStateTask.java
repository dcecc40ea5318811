/*
 * Runnable that applies a player's ready state. It plays the buy-in sound, sets the seat's chip
 * label from the user's currentToken and refreshes the temporary balance. For this client, a
 * status below 2 becomes 2, the ready button is added and busy is cleared. For other users, a
 * status below 2 becomes 2, and status 7 becomes 3 with busy set. It ends by drawing the owner's
 * crown if the owner's seat has changed.
 */
package app.events;

import com.melsaro.ui.GameState;
import sfs2x.client.entities.User;

class ReadyStateTask implements Runnable {
	final SmartFoxHandler controller;
	 private final int seatId;
 private final User user;
	ReadyStateTask(SmartFoxHandler controller, int seatId, User user) {
		this.controller = controller;
		this.seatId = seatId;
		this.user=user;
	}
	public void run() 
	{
		GameState.app. game.getAssets().buyinSound.play();
		GameState.getSeat(seatId).setChips(""+user.getVariable("currentToken").getIntValue());
		GameState.getSeat(seatId).updateChips();
		GameState.app. getTableView().deckBar.refreshTempBalance();
		if(user.isItMe())
		{
			if(GameState.getSeat(seatId).getPlayerStatus()<2)
			{
				GameState.getSeat(seatId).updateStatus(2);
				controller.getTableView().addActorIfAbsent("readyButton", GameState.app.game.getAssets().readyButton);
				GameState.busy=false;
			}else if(!GameState.busy)
			{
				
				
					// Reached when this client's status is already 2 or higher; the ready button
					// is re-added only while busy is false.
					controller.getTableView().addActorIfAbsent("readyButton", GameState.app.game.getAssets().readyButton);
					
				
					
					
				
			}
		}else
		{
			if(GameState.getSeat(seatId).getPlayerStatus()<2)
			{
				GameState.getSeat(seatId).updateStatus(2);
			}else if(GameState.getSeat(seatId).getPlayerStatus()==7)
			{
				 GameState.busy=true;
				GameState.getSeat(seatId).updateStatus(3);
			}
				
		}
		// show the owner's crown
				int ownerId=	controller. smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
				 if(ownerId!=-1){
					 User owner =	controller. smartFox.getUserManager()
				.getUserById(ownerId);
					 if(owner!=null){
						 int ownerSeatId =owner.getVariable("seatId").getIntValue();
						 // The crown is redrawn only when the owner's seat differs from
						 // crownSeatId.
						 if(GameState.crownSeatId != ownerSeatId)
						 {
							 if(ownerSeatId!=-1){
					 
							GameState.getSeat(ownerSeatId).showCrown();
							GameState.crownSeatId = ownerSeatId;
							 }
						}
					 }
				 }
	}
}
