/*
 * Updates the table when a user leaves a room. If the leaving user is the local one, the top panel
 * is cleared and re-centred, table state is reset, the stand-up, back and ready buttons are
 * removed and the countdown timer is cancelled. Otherwise the leaving user's seat is emptied and
 * the owner's crown is moved to the owner's current seat, which is tracked in
 * GameState.crownSeatId.
 */
package app.events;

import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

class UserLeftRoomTask implements Runnable {
   UserLeftRoomTask(SmartFoxHandler handler, User user, int seatIndex, Room room) {
      this.controller = handler;
      this.user = user;
      this.seatIndex = seatIndex;
      this.room = room;
   }

   public void run() {
      if(this.user.isItMe()) {
         GameState.app.game.getAssets().topPanel.clearChildren();
         // Centres a panel 1.5 decks plus 20 wide. For example, with screenWidth 800 and deckWidth
         // 60, (90 + 20) / 2 = 55 and x = 400 - 55 = 345.
         GameState.app.game.getAssets().topPanel.setX((int)(ScreenScale.screenWidth / 2.0F - (GameState.app.game.getAssets().deckWidth * 3.0F / 2.0F + 20.0F) / 2.0F));
         GameState.app.game.getAssets().topPanel.setY(ScreenScale.screenHeight);
         GameState.resetTable();
         this.controller.getTableView().removeActor(GameState.app.game.getAssets().standupButton);
         this.controller.getTableView().removeActor(GameState.app.game.getAssets().backButton);
         this.controller.getTableView().removeActor(GameState.app.game.getAssets().readyButton);
         if(this.controller.timer != null) {
            this.controller.timer.cancel();
            this.controller.game.getAssets().topPanel.clearChildren();
         }
      } else {
         GameState.getSeat(this.seatIndex).setUser(null);
         GameState.getSeat(this.seatIndex).updateStatus(0);
         int ownerId = this.room.getVariable("owner").getIntValue();
         // An owner variable of -1 skips all crown handling.
         if(ownerId != -1) {
            try {
               int ownerSeat = this.controller.smartFox.getUserManager().getUserById(ownerId).getVariable("seatId").getIntValue();
               // The crown moves only when the owner has a seat (not -1) that differs from
               // crownSeatId. Crowns on seats 1 to 4 are stripped before the owner's is shown, so
               // only one remains.
               if(GameState.crownSeatId != ownerSeat && ownerSeat != -1) {
                  if(GameState.seatsByIndex.get(1) != null && GameState.seatsByIndex.get(1).crownImage != null) {
                     GameState.seatsByIndex.get(1).crownImage.remove();
                     GameState.seatsByIndex.get(1).crownImage = null;
                     GameState.seatsByIndex.get(1).hasCrown = false;
                  }

                  if(GameState.seatsByIndex.get(2) != null && GameState.seatsByIndex.get(2).crownImage != null) {
                     GameState.seatsByIndex.get(2).crownImage.remove();
                     GameState.seatsByIndex.get(2).crownImage = null;
                     GameState.seatsByIndex.get(2).hasCrown = false;
                  }

                  if(GameState.seatsByIndex.get(3) != null && GameState.seatsByIndex.get(3).crownImage != null) {
                     GameState.seatsByIndex.get(3).crownImage.remove();
                     GameState.seatsByIndex.get(3).crownImage = null;
                     GameState.seatsByIndex.get(3).hasCrown = false;
                  }

                  if(GameState.seatsByIndex.get(4) != null && GameState.seatsByIndex.get(4).crownImage != null) {
                     GameState.seatsByIndex.get(4).crownImage.remove();
                     GameState.seatsByIndex.get(4).crownImage = null;
                     GameState.seatsByIndex.get(4).hasCrown = false;
                  }

                  GameState.getSeat(ownerSeat).showCrown();
                  GameState.crownSeatId = ownerSeat;
               }
            } catch (Exception e) {
               // Any failure, such as the owner missing from the user manager, records the leaving
               // seat as the crown seat instead.
               GameState.crownSeatId = this.seatIndex;
            }
         }

         // Second pass: after a successful first pass crownSeatId already equals the owner's seat,
         // so this acts only when the catch ran. It shows the crown without stripping crowns from
         // other seats.
         if(ownerId != -1) {
            User owner = this.controller.smartFox.getUserManager().getUserById(ownerId);
            int ownerSeat = owner == null ? -1 : owner.getVariable("seatId").getIntValue();
            if(owner != null && GameState.crownSeatId != ownerSeat && ownerSeat != -1) {
               GameState.getSeat(ownerSeat).showCrown();
               GameState.crownSeatId = ownerSeat;
            }

         }
      }
   }

   final SmartFoxHandler controller;
   private final int seatIndex;
   private final Room room;
   private final User user;
}
