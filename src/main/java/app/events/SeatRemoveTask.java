package app.events;

import com.melsaro.ui.GameState;

/**
 * Puts a seat back to its available image and removes the stand-up button.
 */
class SeatRemoveTask implements Runnable {
	final SmartFoxHandler controller;
    private final int seatIndex;

    SeatRemoveTask( final SmartFoxHandler handler , final int seatIndex ) {
        this.controller = handler;
        this.seatIndex = seatIndex;
	}
	
    @Override
	public void run() {
		GameState.getSeat(seatIndex).showUpImage();
    		controller.getTableView().removeActor(GameState.app.game.getAssets().standupButton);
	}
}
