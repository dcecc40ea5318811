/*
 * Runnable that builds or updates the table from a room join response. If the response names
 * another user on a different seat from this client, it only attaches that user to the seat and
 * returns. Otherwise it creates a new GameScreen. Response code 0 lays out seats around this
 * client's own seat, using the disconnect list and the player list. Code 1 lays them out around
 * the owner's seat, or seat 1. Any other code goes to handleGameError. It then places the owner's
 * crown, switches to the table screen and restarts a one-second timer running TimerStatusUpdater.
 */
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

class RoomJoinTask implements Runnable {
	final SmartFoxHandler controller;
	 private final BaseEvent event;

	RoomJoinTask(SmartFoxHandler controller, BaseEvent event) {
		this.controller = controller;
		this.event = event;
	}

	public void run() {
		
		// ownerId is the owner's user id from the room variable "owner"; -1 means no owner.
		int ownerId=controller. smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
	
		// aquiri os parametros do servidor
		SFSObject response = (SFSObject) event.getArguments().get("params");

		// joinedUserId stays -1 when "id" is absent or unreadable, and then the table screen is always
		// rebuilt.
		Integer joinedUserId = - 1;
		try {
			joinedUserId = response.getInt("id");
		} catch (Exception e2) {
		}
		
		User joinedUser =null;
		if (joinedUserId != null && joinedUserId != -1) {
		 joinedUser =	controller. smartFox.getUserManager()
					.getUserById(joinedUserId);
			// When this client has no seatId variable, the joined user is put on its own seat and
			// the method returns without building a table, placing a crown or restarting the
			// timer.
			if (controller. smartFox.getMySelf().getVariable("seatId") == null) {
				GameState.getSeat(
						joinedUser.getVariable("seatId").getIntValue()).user = joinedUser;
				return;
			} else if (controller. smartFox.getMySelf()
					.getVariable("seatId") != null
					&& joinedUser.getVariable("seatId").getIntValue() != controller. smartFox
							.getMySelf().getVariable("seatId").getIntValue()) {
				// A joined user on a different seat from this client only updates that seat's
				// user; the early return skips the whole rebuild.
				GameState.getSeat(
						joinedUser.getVariable("seatId").getIntValue()).user = joinedUser;
				return;
			} else{
				// creating table
				controller. tableScreen = new GameScreen(controller. game, "GameScreen");
				GameState.app. tableScreen = controller. tableScreen;
				PokerTable.mode = 1;
				// With playerStatus 3, the back and stand-up buttons are removed before the table
				// is laid out.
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
		List<User> players = room.getPlayerList();
		
		// ownerSeatId stays null when no user with ownerId is known; the playerStatus read just
		// below keeps no result.
		Integer ownerSeatId = null;
		User owner =controller.smartFox.getUserManager().getUserById(ownerId);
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
		
			// Both values are read without a fallback. A value of 0 later shows the run or
			// stand-up image on this client's seat, and leftButton is checked first.
			int leftButton = response.getInt("leftButton");
			int standButton = response.getInt("standButton");
			
			PokerTable.mode = 1;
			// Without an id the response is taken as this client's own seat.
			if (joinedUser == null || joinedUser.isItMe()) 
			{
					// The boolean passed to PlayerSeat is true only when this client sits on the
					// owner's seat; the other arguments are the same in both branches.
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
				// This client is taken out of players so the loop below only seats the other players.
				players.remove(controller. smartFox.getMySelf());
				String disconnect =controller. smartFox.getLastJoinedRoom().getVariable("disconnect").getStringValue();
				// "disconnect" holds entries split by "[o]", fields split by any one character in
				// brackets: name, chips, seat, status. "abc[x]500[x]2[x]0" gives fullname="abc", chips=500, seat 2.
				// An empty variable or empty first field places nothing.
				String[] entries = disconnect.split("\\[o\\]");
				String fullname =null;
				String chips = null;
				String seat = null;
				for(int i =0;i<entries.length;i++){
					
					String[] fields = entries [i].split("\\[.\\]");
					if (fields.length>0)
					{	
						if (fields[0].isEmpty()){
							break;	
						}
						fullname = fields[0];
						 chips = fields[1];
						 seat = fields[2];
						// Here status is always 3; the other loops read it from the fourth field.
						Integer status =3;
					
					// Each disconnected entry becomes a seat view placed relative to this client's
					// seatId.
					controller.createOtherSeatViews(controller.smartFox.getMySelf().getVariable("seatId").getIntValue(), Integer.parseInt(seat), status, null, room,fullname,Integer.parseInt(chips));
					
					}
				}
				// The remaining players are seated relative to this client's seat using their own
				// seatId and playerStatus; createSeatsAfterRound then receives the room's
				// gameStatus.
				for (int i = 0; i < players.size(); i++) 
				{
				
					User user = players.get(i);
					Integer seatId = user.getVariable("seatId").getIntValue();
					Integer playerStatus = user.getVariable("playerStatus").getIntValue();
					controller.createOwnerSeats(controller.smartFox.getMySelf().getVariable("seatId").getIntValue(),	seatId, playerStatus, user, room);
					
				}
				
					controller. createSeatsAfterRound(controller.smartFox.getMySelf().getVariable("seatId").getIntValue(), controller. smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue(), room);
				} else 
					{
					// Reached when the joined user is another user on the same seatId as this
					// client; only the seat's user is replaced.
					GameState.getSeat(joinedUser.getVariable("seatId").getIntValue())
					.user = joinedUser;
					
				
				}
			GameState.app.getTableView().showSeatPanels();
			
			controller.getTableView().potLabel.setText( room.getSpectatorCount()+"");
			
			
			if(leftButton==0){
				try {
					// Any exception from reading this client's seat is swallowed so the rest of
					// the join still runs.
					GameState.getSeat(controller. smartFox.getMySelf().getVariable("seatId").getIntValue()).showRunImage();
				} catch (Exception e) {
				}
				
			}
			else if(standButton==0){
				try {
					GameState.getSeat(controller. smartFox.getMySelf().getVariable("seatId").getIntValue()).showUpImage();
				} catch (Exception e) {
				}
				
			}
			
		}
		else if(responseCode== 1){
			
			// Code 1 shows the back button and lays seats out around a reference seat: the owner's
			// seat when found, rather than this client's.
			controller.getTableView().addActor(GameState.app.game.getAssets().backButton);
			Integer referenceSeatId = null;
			int ownerId2=controller. smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
			Room room2 = controller. smartFox.getLastJoinedRoom();
			List<User> players2 = room2.getPlayerList();
			User owner2 = null;
			// Seat 1 is the reference seat while no owner's seat is found.
			referenceSeatId = 1;
			owner2 =controller.smartFox.getUserManager().getUserById(ownerId2);
			
			if(owner2!=null){
				
				referenceSeatId = owner2.getVariable("seatId")
									.getIntValue();
				int ownerStatus = owner2.getVariable("playerStatus")
						.getIntValue();
				new PlayerSeat(3,referenceSeatId, owner2, ownerStatus, room2, true, controller. tableScreen.table.actionPanel);

			
			}
	
		
			else
			
			
			{
				try {
					 referenceSeatId = owner2.getVariable("seatId")
										.getIntValue();
									
					int ownerStatus = owner2.getVariable("playerStatus")
							.getIntValue();
					new PlayerSeat(3,referenceSeatId, owner2, ownerStatus, room2, true, controller. tableScreen.table.actionPanel);
				} catch (Exception e) {
					// the owner is no longer connected: look for seat 1 among disconnected players, then among players
					String disconnect =controller. smartFox.getLastJoinedRoom().getVariable("disconnect").getStringValue();
					String[] entries = disconnect.split("\\[o\\]");
					boolean isowner= false;
					String fullname =null;
					String chips = null;
					String seat = null;
					Integer status =null;
					for(int i =0;i<entries.length;i++){
						
						String[] fields = entries [i].split("\\[.\\]");
						if (fields.length>0)
						{	
							if (fields[0].isEmpty()){
								break;	
							}
							 fullname = fields[0];
							 chips = fields[1];
							  seat = fields[2];
							  // Here the status comes from the fourth field. For example,
							  // "abc[x]500[x]1[x]2" gives seat "1", chips 500 and status 2, and it
							  // matches the seat check below.
							  status =Integer.parseInt(fields[3]);
							
							 
							if (seat.equals("1")){
								
								new PlayerSeat(3,Integer.parseInt(seat), status, room2, true, controller. tableScreen.table.actionPanel,fullname,Integer.parseInt(chips));
								isowner=true;
								referenceSeatId = Integer.parseInt(seat);
								break;
						
							}
						}
					}
					// This runs only if no disconnected entry holds seat 1. The connected player
					// on seat 1, if any, is drawn as the owner, and owner2 points at that player
					// so it is removed from players2 later. If there is neither, referenceSeatId
					// stays 1.
					if(isowner==false){	
					for (int i = 0; i < players2.size(); i++) 
					{
					
						User user = players2.get(i);
						int seatId = user.getVariable("seatId").getIntValue();
					if(seatId==1){
					Integer playerStatus =	user.getVariable("playerStatus").getIntValue();
						new PlayerSeat(3,seatId, playerStatus, room2, true, controller. tableScreen.table.actionPanel,user.getVariable("fullname").getStringValue(),user.getVariable("currentToken").getIntValue());
						owner2 = user;
						referenceSeatId = seatId;
					}
					
					}
					
					}
				}
			}
			
			
			String disconnect =controller. smartFox.getLastJoinedRoom().getVariable("disconnect").getStringValue();
			String[] entries = disconnect.split("\\[o\\]");
			String fullname =null;
			String chips = null;
			String seat = null;
			for(int i =0;i<entries.length;i++){
				
				String[] fields = entries [i].split("\\[.\\]");
				if (fields.length>0)
				{	
					if (fields[0].isEmpty()){
						break;	
					}
					 fullname = fields[0];
					 chips = fields[1];
					  seat = fields[2];
					  Integer status =null;
					  status =Integer.parseInt(fields[3]);
					
					// Disconnected entries on the reference seat are skipped because that seat was
					// drawn above; the others are placed relative to referenceSeatId.
					if(Integer.parseInt(seat)!=referenceSeatId){
						controller.createPlayerSeatViews(referenceSeatId, Integer.parseInt(seat), status, null, room2,fullname,Integer.parseInt(chips));
					}
					
					
				}
			}
			// The owner is removed so createPlayerSeats does not draw that seat again.
			players2.remove(owner2);
			for (int i = 0; i < players2.size(); i++) 
			{
				
				User user = players2.get(i);
				int seatId = user.getVariable("seatId").getIntValue();
				Integer playerStatus = user.getVariable("playerStatus").getIntValue();
			
				controller.createPlayerSeats(referenceSeatId, seatId, playerStatus, user, room2);
				
			}

			// createEmptySeats gets the same reference seat plus the room's gameStatus, so empty
			// seats line up with the seats drawn above.
			controller. createEmptySeats(referenceSeatId, controller. smartFox
					.getLastJoinedRoom().getVariable("gameStatus")
					.getIntValue(), room2);
			GameState.app.getTableView().showSeatPanels();
			controller.getTableView().potLabel.setText( room2.getSpectatorCount()+"");
		}
		
		else
		{
// The "onResendCards" label and the response are passed on with the code. No seats are laid out,
// but the crown update, screen switch and timer restart below still run.
controller. handleGameError("onResendCards", responseCode, response);
			
		}

		// crownSeatId holds the seat that has the crown; it is redrawn only when the owner's seat
		// changes, and reset to -1 when the room has no owner.
		Room room1 = controller. smartFox.getLastJoinedRoom();
		 int currentOwnerId=	room1.getVariable("owner").getIntValue();
   		 if(currentOwnerId!=-1){
   			 User currentOwner =	controller. smartFox.getUserManager()
	.getUserById(currentOwnerId);
   			 if(currentOwner!=null){
   				
   			
   			 int currentOwnerSeatId =currentOwner.getVariable("seatId").getIntValue();
   			 if(GameState.crownSeatId != currentOwnerSeatId){
   				 if(currentOwnerSeatId!=-1){
   	   		
   					GameState.getSeat(currentOwnerSeatId).showCrown();
   				GameState.crownSeatId = currentOwnerSeatId;
   				 }
   			 }}
   		 }
   		 else
   		 {
   		 GameState.crownSeatId=-1;	
   		 }
		// Every path that did not return early reaches this line, including the error path.
		controller. game.setScreen(controller. tableScreen);
		// killing timer
		if (controller. timer != null) {
			controller. timer.cancel();
			controller. timer = null;
		}
		// and re-creating it
		controller. timer = new Timer();
		controller. countdownTask = new TimerStatusUpdater();
		controller. timer.schedule(controller. countdownTask, 0L, 1000L);
	}

}
