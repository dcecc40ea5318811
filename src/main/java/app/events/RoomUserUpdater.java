/*
 * Handles a user leaving a room, with three outcomes. In a non-game room, the user's lobby row is
 * removed, but only while lobbyScreen.overlayShown is true. When the local user leaves a game
 * room, the round and table state are reset and a CleanupTask is posted to return to the lobby.
 * When another user leaves a game room, any seat holding that user gets status 0 and potLabel
 * shows the spectator count. The crown then moves to the seat of the room's "owner" user.
 */
package app.events;

import com.badlogic.gdx.Gdx;
import com.melsaro.bo.UserLobby;
import com.melsaro.game.PokerTable;
import com.melsaro.ui.GameState;
import com.melsaro.ui.UserRow;

import sfs2x.client.entities.SFSRoom;
import sfs2x.client.entities.SFSUser;
import sfs2x.client.entities.User;

class RoomUserUpdater implements Runnable {
	final SmartFoxHandler controller;
    private final SFSRoom room;
    private final SFSUser user;

    RoomUserUpdater( final SmartFoxHandler handler , final SFSRoom room , final SFSUser user ) {
		this.controller = handler;
        this.room = room;
        this.user = user;
	}
	
    @Override
	public void run() {
        if (!this.room.isGame()) { 
        		if (controller.lobbyScreen.overlayShown) {
        			// This UserLobby only carries the name for the lookup and is not added
        			// anywhere.
        			UserLobby lobbyUser = new UserLobby();
        			lobbyUser.setName(this.user.getVariable("fullname").getStringValue());
        			lobbyUser.setBalance(this.user.getVariable("balance").getDoubleValue()+"");
        			UserRow row;
			        row = GameState.userRowsByName.get(lobbyUser.getName());
			        if (row != null) { 
						// The row is removed from all four places LobbyUserAdder put it: the user
						// list, the name map, the table actor and the row list.
						controller.lobbyScreen.userListPanel.footerPanel.lobbyUsers.remove(row.user); 
						GameState.userRowsByName.remove(row.user.getName());
						controller.lobbyScreen.userListPanel.footerPanel.userTable.removeActor(row); 
						controller.lobbyScreen.userListPanel.footerPanel.userRows.remove(row); 
			        } 
				 } 
        }else if (this.user.isItMe()) {
        		GameState.resetRound();
        		GameState.resetTable();
        		// The screen change is queued to run on the rendering thread after the resets
        		// above have run.
        		Gdx.app.postRunnable(new CleanupTask(this));
        }else {
            // The two seat blocks are exclusive by mode. For modes 1 to 3, seats are reset only
            // when the leaving user's playerStatus is below 3. For any other mode, the second
            // block runs with no status check.
            if ((((PokerTable.mode) == 1) || ((PokerTable.mode) == 2)) || ((PokerTable.mode) == 3)) {
            	if ( this.user.getVariable("playerStatus").getIntValue() < 3 ) {
	                
		                // Seats are matched by reference to the leaving user, and seat 1 is
		                // checked at any room size.
		                if ( ( GameState.getSeat(1).user!=null)&& ( GameState.getSeat(1).user == this.user)){ 
							 GameState.getSeat(1).updateStatus( 0 ); 
			            } 
	                    controller.getTableView().potLabel.setText( this.room.getSpectatorCount() + "") ;
		                // The room's maximum size picks the extra seats to check: 2 checks seat 3,
		                // 3 checks seats 2 and 3, and 4 checks seats 2, 3 and 4. Any other size
		                // checks only seat 1.
		                switch( this.room.getMaxUsers() )
		                {
		                case 2:
		                { 
		                	if ( ( GameState.getSeat(3).user!=null)&& ( GameState.getSeat(3).user == this.user)){ 
		                		GameState.getSeat(3).updateStatus( 0 ); 
			                } 
			                 break;
		                }
		                case 3:
		                { 
		                	if ( ( GameState.getSeat(2).user!=null)&& ( GameState.getSeat(2).user == this.user)){ 
			                		GameState.getSeat(2).updateStatus( 0 ); 
			                } 
			                if ( ( GameState.getSeat(3).user!=null)&& ( GameState.getSeat(3).user == this.user)){ 
			                		GameState.getSeat(3).updateStatus( 0 ); 
			                } 
			                 break;
		                }
		                case 4:
		                { 
		                	if ( ( GameState.getSeat(2).user!=null)&& ( GameState.getSeat(2).user == this.user)){ 
		               			GameState.getSeat(2).updateStatus( 0 ); 
		               		} 
		               		if ( ( GameState.getSeat(3).user!=null )&& ( GameState.getSeat(3).user == this.user) ) { 
		               			GameState.getSeat(3).updateStatus( 0 ); 
		               		} 
		               		if ( ( GameState.getSeat(4).user!=null)&& ( GameState.getSeat(4).user == this.user)) { 
		               			GameState.getSeat(4).updateStatus( 0 ); 
		               		} 
            	     		break;
		                }
		                }
            	}
            }
	
            // Any exception in the second seat block or the crown update is dropped, and the
            // remaining steps are skipped.
            try {
                if (((PokerTable.mode != 1) && (PokerTable.mode != 2)) && (PokerTable.mode != 3)) {
	                
		                if ( ( GameState.getSeat(1).user!=null)&& ( GameState.getSeat(1).user == this.user)){ 
		            			 GameState.getSeat(1).updateStatus( 0 ); 
		            }
		                controller.getTableView().potLabel.setText( this.room.getSpectatorCount() + "");
	                switch( this.room.getMaxUsers() )
	                { 
	               	case 2:
	            	   { 
	            		   if ( ( GameState.getSeat(3).user!=null)&& ( GameState.getSeat(3).user == this.user)){ 
	           		    		   GameState.getSeat(3).updateStatus( 0 ); 
	           		    } 
	           		    break;
	            	   }
	                case 3:
		               { 
	                	   if ( ( GameState.getSeat(2).user!=null)&& ( GameState.getSeat(2).user == this.user)){ 
	            				   GameState.getSeat(2).updateStatus( 0 ); 
		           		} 
	                	    if ( ( GameState.getSeat(3).user!=null)&& ( GameState.getSeat(3).user == this.user) ) { 
	    		    				   GameState.getSeat(3).updateStatus( 0 ); 
	    		    		} 
		                 break;
		               }  
	                case 4:
		              { 
	                	    if ( ( GameState.getSeat(2).user!=null)&& ( GameState.getSeat(2).user == this.user) ) { 
	            				   GameState.getSeat(2).updateStatus( 0 ); 
		           		     } 
	                	    if ( ( GameState.getSeat(3).user!=null)&& ( GameState.getSeat(3).user == this.user) ) { 
	    		    				   GameState.getSeat(3).updateStatus( 0 ); 
	    		    		} 
	                	    if ( ( GameState.getSeat(4).user!=null)&& ( GameState.getSeat(4).user == this.user) ) { 
	    		    				   GameState.getSeat(4).updateStatus( 0 ); 
	    		    		} 
		                 break;
		              }
	                 default:
		            	   break;   
	                   
	                }
                }
                // An owner of -1 means no owner. Then only crownSeatId is cleared, and crown
                // images stay on their seats.
                int ownerId = this.room.getVariable("owner").getIntValue();
                if(ownerId!=-1){
                		User owner = this.controller.smartFox.getUserManager().getUserById(ownerId);
                		// An owner still unknown after one more read leaves the crown as it is (the
                		// lookup below throws into the catch).
                		if(owner==null){
                			ownerId = this.room.getVariable("owner").getIntValue();
                			if(ownerId!=-1){
                				owner = this.controller.smartFox.getUserManager().getUserById(ownerId);
                			}
                		}
	                	// An owner with seatId -1 is not seated, so the crown is left unchanged.
	                	int ownerSeatId = owner.getVariable("seatId").getIntValue();
	                	// With the crown on seat 2 and the owner on seat 3, seats 1 to 4 lose
	                	// their crown images and seat 3 shows the crown. crownSeatId becomes 3. If
	                	// the owner is still on seat 2, nothing changes.
	                	if(((GameState.crownSeatId!=ownerSeatId)&&(ownerSeatId!=-1))){                  
	                        if(GameState.seatsByIndex.get(1)!=null && GameState.seatsByIndex.get(1).crownImage!=null){
	                        		GameState.seatsByIndex.get(1).crownImage.remove(); 
	                        		GameState.seatsByIndex.get(1).crownImage = null;
	                        		GameState.seatsByIndex.get(1).hasCrown = false;
	                          }
	                        if(GameState.seatsByIndex.get(2)!=null && GameState.seatsByIndex.get(2).crownImage!=null){
	                    			GameState.seatsByIndex.get(2).crownImage.remove(); 
	                    			GameState.seatsByIndex.get(2).crownImage = null;
	                    			GameState.seatsByIndex.get(2).hasCrown = false;
	                    		} 
	                    		if(GameState.seatsByIndex.get(3)!=null && GameState.seatsByIndex.get(3).crownImage!=null){
	                    			GameState.seatsByIndex.get(3).crownImage.remove(); 
	                    			GameState.seatsByIndex.get(3).crownImage = null;
	                    			GameState.seatsByIndex.get(3).hasCrown = false;
	                    		}
	                    		if(GameState.seatsByIndex.get(4)!=null && GameState.seatsByIndex.get(4).crownImage!=null){
		        					GameState.seatsByIndex.get(4).crownImage.remove(); 
		        					GameState.seatsByIndex.get(4).crownImage = null;
		        					GameState.seatsByIndex.get(4).hasCrown = false;
		        			}
	                    		GameState.getSeat(ownerSeatId).showCrown(); 
	                        GameState.crownSeatId = ownerSeatId; 
	                	}
                }else{
                		GameState.crownSeatId = -1;
                }
            }
            catch (Exception ex) {}
        }
	}
}
