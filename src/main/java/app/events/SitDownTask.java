/*
 * Runnable that seats a user. It sets the seat's user and changes its status to 1 if it is not
 * already 1. For this client it clears busy, ensures the stand-up button is present and opens a
 * buy-in dialog. It then draws the owner's crown when the owner's seat differs from crownSeatId.
 */
package app.events;

import com.melsaro.dialog.BuyInDialog;
import com.melsaro.ui.GameState;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

class SitDownTask implements Runnable {
	final SmartFoxHandler controller;
	 private final int seatId;
	 private final  User user;
	private final Room room;

	SitDownTask(SmartFoxHandler controller, int seatId, User user, Room room) {
		this.controller = controller;
		this.seatId = seatId;
		this.user = user;
		this.room = room;
	}

	public void run() {
		// Set user
		GameState.getSeat(seatId).setUser(user);
		
		if (GameState.getSeat(seatId).getPlayerStatus() != 1) 
		{
			GameState.getSeat(seatId).updateStatus(1);
		}
		
		if (user.isItMe()) {
			GameState.busy = false;
			
			
			controller.getTableView().addActorIfAbsent("standupButton", GameState.app.game.getAssets().standupButton);
			// buyIn is 200 minus this client's currentToken; for example, currentToken 150 gives
			// 50 as the dialog's amount.
			int buyIn =200-GameState.app.smartFox.getMySelf().getVariable("currentToken").getIntValue();//remaining deposited amount
			  
			 GameState.app.game.getAssets().dialog= new BuyInDialog(buyIn,"").show(GameState.app.tableScreen.getStage());
		} 
		
		// show the owner's crown
		int ownerId=	room.getVariable("owner").getIntValue();
		 if(ownerId!=-1){
			 User owner =	controller. smartFox.getUserManager()
		.getUserById(ownerId);
			 if(owner!=null){
				 int ownerSeatId =owner.getVariable("seatId").getIntValue();
				 // The crown is drawn only when the owner's seat differs from crownSeatId.
				 if(GameState.crownSeatId != ownerSeatId){
					 if(ownerSeatId!=-1){
		   		
						GameState.getSeat(ownerSeatId).showCrown();
					GameState.crownSeatId = ownerSeatId;
					 }
				 }}
			 }
	}
}
