package app.events;

import com.melsaro.ui.GameState;

import sfs2x.client.entities.User;

class SeatClearTask2 implements Runnable {
   SeatClearTask2(SmartFoxHandler handler, int seatIndex, User user) {
      this.controller = handler;
      this.seatIndex = seatIndex;
      this.user = user;
   }

   public void run() {
      GameState.getSeat(this.seatIndex).clearSeat();
      if(this.user.isItMe()) {
         GameState.getSeat(this.seatIndex).clearSeat();
         GameState.handler.game.getUi().roomBanner.remove();
         GameState.handler.game.getUi().playerControls.remove();
      } else {
         GameState.getSeat(this.seatIndex).clearSeat();
         GameState.getSeat(this.seatIndex).leaving = true;
      }
   }

   final SmartFoxHandler controller;
   private final int seatIndex;
   private final User user;
}
