package app.events;

import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;

import sfs2x.client.entities.User;

/**
 * Returns a seat to its waiting state when its occupant leaves.
 */
class SeatClearTask implements Runnable {
	final SmartFoxHandler controller;
    private final User user;

    SeatClearTask( final SmartFoxHandler handler , final User user ) {
        this.controller = handler;
        this.user = user;
	}
	
    @Override
	public void run() {
        // For the local user, the seat comes from their own "seatId" variable and the back and
        // stand-up buttons are removed.
        if (this.user.isItMe()) {
        		GameState.kicked = true;
        		final PlayerSeat psi = GameState.getSeat(controller.smartFox.getMySelf().getVariable("seatId").getIntValue());
	        	
	        	psi.showRunImage();
	        	psi.isWaitingJoinRoom = true;
	        	
	        	GameState.app.game.getAssets().backButton.remove();
	        	GameState.app.game.getAssets().standupButton.remove();
	        	
        }else {
        		// For other users, GameState.kickedSeatId is updated rather than the seat of the
        		// user who left.
        		GameState.getSeat(GameState.kickedSeatId).showRunImage();
        		GameState.getSeat(GameState.kickedSeatId).isWaitingJoinRoom = true;
        }
	}
}
