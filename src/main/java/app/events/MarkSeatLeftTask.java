/*
 * Marks a seat as left by showing its run image. For the local player it also removes the back and
 * stand-up buttons. For any other user it sets the seat's isWaitingJoinRoom flag instead.
 */
package app.events;

import com.melsaro.ui.GameState;

import sfs2x.client.entities.User;

class MarkSeatLeftTask implements Runnable {
   MarkSeatLeftTask(SmartFoxHandler handler, int seatIndex, User user) {
      this.controller = handler;
      this.seatIndex = seatIndex;
      this.user = user;
   }

   public void run() {
      GameState.getSeat(this.seatIndex).showRunImage();
      if(this.user.isItMe()) {
         GameState.getSeat(this.seatIndex).showRunImage();
         GameState.app.game.getAssets().backButton.remove();
         GameState.app.game.getAssets().standupButton.remove();
      } else {
         GameState.getSeat(this.seatIndex).showRunImage();
         GameState.getSeat(this.seatIndex).isWaitingJoinRoom = true;
      }
   }

   final SmartFoxHandler controller;
   private final int seatIndex;
   private final User user;
}
