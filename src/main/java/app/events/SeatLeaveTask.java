/*
 * When the local user is removed, this sets GameState.kicked and shows an ErrorDialog with a fixed
 * notice, storing it as the current dialog. The dialog is built with tableScreen but shown on
 * lobbyScreen's stage. For any other user, the seat at GameState.kickedSeatId shows its run image
 * and is marked as waiting to join.
 */
package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

import sfs2x.client.entities.User;

class SeatLeaveTask implements Runnable {
	final SmartFoxHandler controller;
    private final User user;

    SeatLeaveTask( final SmartFoxHandler handler , final User user ) {
        this.controller = handler;
        this.user = user;
	}
	
    @Override
	public void run() {
        if (user.isItMe()){
        		GameState.kicked = true;
        		if(GameState.kicked){
        			GameState.app.game.getAssets().dialog = new ErrorDialog("B\u00e1\u00ba\u00a1n \u00c4\u2018\u0102\u00a3 b\u00e1\u00bb\u2039 m\u00e1\u00bb\ufffdi ra kh\u00e1\u00bb\ufffdi ph\u0102\u00b2ng", false, true, controller.tableScreen).show(controller.lobbyScreen.getStage());
        		}
        }else {
        		// The seat updated is GameState.kickedSeatId, not one derived from the leaving
        		// user.
        		GameState.getSeat(GameState.kickedSeatId).showRunImage();
        		// Marks that seat as waiting for a player to join.
        		GameState.getSeat(GameState.kickedSeatId).isWaitingJoinRoom = true;
        }
	}
}
