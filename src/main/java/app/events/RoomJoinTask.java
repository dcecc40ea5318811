package app.events;

import com.melsaro.game.PokerTable;
import com.melsaro.screens.GameScreen;
import com.melsaro.tasks.TimerStatusUpdater;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;
import java.util.Timer;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * Handles the join response: builds the table screen, places present and disconnected players,
 * redraws the owner's crown and restarts the one-second status timer.
 */
class RoomJoinTask implements Runnable {
	final SmartFoxHandler controller;
	 private final BaseEvent event;

	RoomJoinTask(SmartFoxHandler controller, BaseEvent event) {
		this.controller = controller;
		this.event = event;
	}

	public void run() {
		
		// R is the owner's user id from the room variable "owner"; -1 means no owner.
		int R=controller. smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
	
		// aquiri os parametros do servidor
		SFSObject response = (SFSObject) event.getArguments().get("params");

		// p1 stays -1 when "id" is absent or unreadable, and then the table screen is always
		// rebuilt.
		Integer p1 = - 1;
		try {
			p1 = response.getInt("id");
		} catch (Exception e2) {
		}
		
		User user2 =null;
		if (p1 != null && p1 != -1) {
		 user2 =	controller. smartFox.getUserManager()
					.getUserById(p1);
			// Another user joined: if this client has no seat, or sits elsewhere, only that user's
			// seat is updated and the method returns without rebuilding the screen.
			if (controller. smartFox.getMySelf().getVariable("seatId") == null) {
				GameState.getSeat(
						user2.getVariable("seatId").getIntValue()).user = user2;
				return;
			} else if (controller. smartFox.getMySelf()
					.getVariable("seatId") != null
					&& user2.getVariable("seatId").getIntValue() != controller. smartFox
							.getMySelf().getVariable("seatId").getIntValue()) {
				GameState.getSeat(
						user2.getVariable("seatId").getIntValue()).user = user2;
				return;
			} else{
				// creating table
				controller. tableScreen = new GameScreen(controller. game, "GameScreen");
				GameState.app. tableScreen = controller. tableScreen;
				PokerTable.mode = 1;
				if (controller. smartFox.getMySelf().getVariable("playerStatus")
						.getIntValue() == 3) {
					GameState.app.game.getAssets().backButton.remove();
					GameState.app.game.getAssets().standupButton.remove();
				}
			}
		
		} else {
			// creating table
			controller. tableScreen = new GameScreen(controller. game, "GameScreen");
			GameState.app. tableScreen = controller. tableScreen;
			PokerTable.mode = 1;
			if (controller. smartFox.getMySelf().getVariable("playerStatus")
					.getIntValue() == 3) {
				GameState.app.game.getAssets().backButton.remove();
				GameState.app.game.getAssets().standupButton.remove();
			}
		}

		
		Room room = controller. smartFox.getLastJoinedRoom();
		List<User> lm = room.getPlayerList();
		
		Integer ownerSeatId = null;
		User owner =controller.smartFox.getUserManager().getUserById(R);
		if(owner!=null){
					ownerSeatId = owner.getVariable("seatId")
										.getIntValue();
					owner.getVariable("playerStatus")
								.getIntValue();
				}	
		
	
			
		int responseCode = 0;
		
		try {
			responseCode = response.getInt("responseCode");
		} catch (Exception e1) {
		}
		// A missing responseCode counts as 0; 0 and 1 build the table, anything else goes to
		// handleGameError.
		if (responseCode == 0) {
		
			int l = response.getInt("leftButton");
			int s = response.getInt("standButton");
			
			PokerTable.mode = 1;
			// Without an id the response is taken as this client's own seat.
			if (user2 == null || user2.isItMe()) 
			{
					if (ownerSeatId != null && ownerSeatId == controller. smartFox.getMySelf()
							.getVariable("seatId").getIntValue()) {
						new PlayerSeat(1, controller. smartFox
								.getMySelf().getVariable("seatId").getIntValue(),
								controller. smartFox.getMySelf(), controller. smartFox
										.getMySelf()
										.getVariable("playerStatus")
										.getIntValue(), room, true, controller. tableScreen.table.actionPanel);
					
					}
					else {
						new PlayerSeat(1, controller. smartFox
								.getMySelf().getVariable("seatId").getIntValue(),
								controller. smartFox.getMySelf(), controller. smartFox
										.getMySelf()
										.getVariable("playerStatus")
										.getIntValue(), room, false, controller. tableScreen.table.actionPanel);
					
					}
				// This client is taken out of lm so the loop below only seats the other players.
				lm.remove(controller. smartFox.getMySelf());
				String pn =controller. smartFox.getLastJoinedRoom().getVariable("disconnect").getStringValue();
				// "disconnect" holds entries split by "[o]", fields split by any one character in
				// brackets: name, s1, seat, d. "abc[x]500[x]2[x]0" gives n="abc", s1=500, seat 2.
				// An empty variable or empty first field places nothing.
				String[] po = pn.split("\\[o\\]");
				String n =null;
				String s1 = null;
				String s2 = null;
				for(int i =0;i<po.length;i++){
					
					String[] seatsSplit = po [i].split("\\[.\\]");
					if (seatsSplit.length>0)
					{	
						if (seatsSplit[0].isEmpty()){
							break;	
						}
						n = seatsSplit[0];
						 s1 = seatsSplit[1];
						 s2 = seatsSplit[2];
						// Here d is always 3; the other loops read it from the fourth field.
						Integer d =3;
					
					controller.createOtherSeatViews(controller.smartFox.getMySelf().getVariable("seatId").getIntValue(), Integer.parseInt(s2), d, null, room,n,Integer.parseInt(s1));
					
					}
				}
				for (int i = 0; i < lm.size(); i++) 
				{
				
					User user = lm.get(i);
					Integer va = user.getVariable("seatId").getIntValue();
					Integer pr = user.getVariable("playerStatus").getIntValue();
					controller.createOwnerSeats(controller.smartFox.getMySelf().getVariable("seatId").getIntValue(),	va, pr, user, room);
					
				}
				
					// Runs after present and disconnected players are placed.
					controller. createSeatsAfterRound(controller.smartFox.getMySelf().getVariable("seatId").getIntValue(), controller. smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue(), room);
				} else 
					{
					GameState.getSeat(user2.getVariable("seatId").getIntValue())
					.user = user2;
					
				
				}
			GameState.app.getTableView().showSeatPanels();
			
			controller.getTableView().potLabel.setText( room.getSpectatorCount()+"");
			
			
			// The stand button is only checked when leftButton is non-zero; a missing seat is
			// ignored.
			if(l==0){
				try {
					GameState.getSeat(controller. smartFox.getMySelf().getVariable("seatId").getIntValue()).showRunImage();
				} catch (Exception e) {
				}
				
			}
			else if(s==0){
				try {
					GameState.getSeat(controller. smartFox.getMySelf().getVariable("seatId").getIntValue()).showUpImage();
				} catch (Exception e) {
				}
				
			}
			
		}
		else if(responseCode== 1){
			
			controller.getTableView().addActor(GameState.app.game.getAssets().backButton);
			Integer jt = null;
			int R2=controller. smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
			Room room2 = controller. smartFox.getLastJoinedRoom();
			List<User> lm2 = room2.getPlayerList();
			User owner2 = null;
			// Seat 1 is the reference seat while no owner's seat is found.
			jt = 1;
			owner2 =controller.smartFox.getUserManager().getUserById(R2);
			
			if(owner2!=null){
				
				jt = owner2.getVariable("seatId")
									.getIntValue();
				int ownerStatus = owner2.getVariable("playerStatus")
						.getIntValue();
				new PlayerSeat(3,jt, owner2, ownerStatus, room2, true, controller. tableScreen.table.actionPanel);

			
			}
	
		
			else
			
			
			{
				// owner2 is null in this branch, so this throws and the catch does the seat-1
				// search.
				try {
					 jt = owner2.getVariable("seatId")
										.getIntValue();
									
					int ownerStatus = owner2.getVariable("playerStatus")
							.getIntValue();
					new PlayerSeat(3,jt, owner2, ownerStatus, room2, true, controller. tableScreen.table.actionPanel);
				} catch (Exception e) {
					// the owner is no longer connected: look for seat 1 among disconnected players, then among players
					String pn =controller. smartFox.getLastJoinedRoom().getVariable("disconnect").getStringValue();
					String[] po = pn.split("\\[o\\]");
					boolean isowner= false;
					String n =null;
					String s1 = null;
					String s2 = null;
					Integer d =null;
					for(int i =0;i<po.length;i++){
						
						String[] seatsSplit = po [i].split("\\[.\\]");
						if (seatsSplit.length>0)
						{	
							if (seatsSplit[0].isEmpty()){
								break;	
							}
							 n = seatsSplit[0];
							 s1 = seatsSplit[1];
							  s2 = seatsSplit[2];
							  d =Integer.parseInt(seatsSplit[3]);
							
							 
							if (s2.equals("1")){
								
								new PlayerSeat(3,Integer.parseInt(s2), d, room2, true, controller. tableScreen.table.actionPanel,n,Integer.parseInt(s1));
								isowner=true;
								jt = Integer.parseInt(s2);
								break;
						
							}
						}
					}
					if(isowner==false){	
					for (int i = 0; i < lm2.size(); i++) 
					{
					
						User user = lm2.get(i);
						int va = user.getVariable("seatId").getIntValue();
					// There is no break, so the last player found at seat 1 becomes owner2.
					if(va==1){
					Integer u =	user.getVariable("playerStatus").getIntValue();
						new PlayerSeat(3,va, u, room2, true, controller. tableScreen.table.actionPanel,user.getVariable("fullname").getStringValue(),user.getVariable("currentToken").getIntValue());
						owner2 = user;
						jt = va;
					}
					
					}
					
					}
				}
			}
			
			
			String pn =controller. smartFox.getLastJoinedRoom().getVariable("disconnect").getStringValue();
			String[] po = pn.split("\\[o\\]");
			String n =null;
			String s1 = null;
			String s2 = null;
			for(int i =0;i<po.length;i++){
				
				String[] seatsSplit = po [i].split("\\[.\\]");
				if (seatsSplit.length>0)
				{	
					if (seatsSplit[0].isEmpty()){
						break;	
					}
					 n = seatsSplit[0];
					 s1 = seatsSplit[1];
					  s2 = seatsSplit[2];
					  Integer d =null;
					  d =Integer.parseInt(seatsSplit[3]);
					
					// Skips the seat already drawn for the owner.
					if(Integer.parseInt(s2)!=jt){
						controller.createPlayerSeatViews(jt, Integer.parseInt(s2), d, null, room2,n,Integer.parseInt(s1));
					}
					
					
				}
			}
			// The owner is removed so createPlayerSeats does not draw that seat again.
			lm2.remove(owner2);
			for (int i = 0; i < lm2.size(); i++) 
			{
				
				User user = lm2.get(i);
				int va = user.getVariable("seatId").getIntValue();
				Integer us = user.getVariable("playerStatus").getIntValue();
			
				controller.createPlayerSeats(jt, va, us, user, room2);
				
			}

			controller. createEmptySeats(jt, controller. smartFox
					.getLastJoinedRoom().getVariable("gameStatus")
					.getIntValue(), room2);
			GameState.app.getTableView().showSeatPanels();
			controller.getTableView().potLabel.setText( room2.getSpectatorCount()+"");
		}
		
		else
		{
controller. handleGameError("onResendCards", responseCode, response);
			
		}

		// crownSeatId holds the seat that has the crown; it is redrawn only when the owner's seat
		// changes, and reset to -1 when the room has no owner.
		Room room1 = controller. smartFox.getLastJoinedRoom();
		 int R1=	room1.getVariable("owner").getIntValue();
   		 if(R1!=-1){
   			 User user1 =	controller. smartFox.getUserManager()
	.getUserById(R1);
   			 if(user1!=null){
   				
   			
   			 int va =user1.getVariable("seatId").getIntValue();
   			 if(GameState.crownSeatId != va){
   				 if(va!=-1){
   	   		
   					GameState.getSeat(va).showCrown();
   				GameState.crownSeatId = va;
   				 }
   			 }}
   		 }
   		 else
   		 {
   		 GameState.crownSeatId=-1;	
   		 }
		controller. game.setScreen(controller. tableScreen);
		// killing timer
		if (controller. timer != null) {
			// Cancelling first keeps only one status timer running.
			controller. timer.cancel();
			controller. timer = null;
		}
		// and re-creating it
		controller. timer = new Timer();
		controller. countdownTask = new TimerStatusUpdater();
		// First tick runs immediately, then every 1000 ms.
		controller. timer.schedule(controller. countdownTask, 0L, 1000L);
	}

}
