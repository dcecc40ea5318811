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
         GameState.handler.game.getUi().cardRow.clearChildren();
         GameState.handler.game.getUi().cardRow.setX((int)(ScreenScale.screenWidth / 2.0F - (GameState.handler.game.getUi().cardWidth * 3.0F / 2.0F + 20.0F) / 2.0F));
         GameState.handler.game.getUi().cardRow.setY(ScreenScale.screenHeight);
         GameState.reset();
         this.controller.getTableStage().removeActor(GameState.handler.game.getUi().playerControls);
         this.controller.getTableStage().removeActor(GameState.handler.game.getUi().tableControls);
         this.controller.getTableStage().removeActor(GameState.handler.game.getUi().handControls);
         if(this.controller.timer != null) {
            this.controller.timer.cancel();
            this.controller.game.getUi().cardRow.clearChildren();
         }
      } else {
         GameState.getSeat(this.seatIndex).setUser((User)null);
         GameState.getSeat(this.seatIndex).setStatus(0);
         int ownerId = this.room.getVariable("owner").getIntValue();
         if(ownerId != -1) {
            try {
               int ownerSeat = this.controller.smartFox.getUserManager().getUserById(ownerId).getVariable("seatId").getIntValue();
               if(GameState.selectedCard != ownerSeat && ownerSeat != -1) {
                  if(GameState.seatsByIndex.get(1) != null && GameState.seatsByIndex.get(1).ownerIcon != null) {
                     GameState.seatsByIndex.get(1).ownerIcon.remove();
                     GameState.seatsByIndex.get(1).ownerIcon = null;
                     GameState.seatsByIndex.get(1).ownerShown = false;
                  }

                  if(GameState.seatsByIndex.get(2) != null && GameState.seatsByIndex.get(2).ownerIcon != null) {
                     GameState.seatsByIndex.get(2).ownerIcon.remove();
                     GameState.seatsByIndex.get(2).ownerIcon = null;
                     GameState.seatsByIndex.get(2).ownerShown = false;
                  }

                  if(GameState.seatsByIndex.get(3) != null && GameState.seatsByIndex.get(3).ownerIcon != null) {
                     GameState.seatsByIndex.get(3).ownerIcon.remove();
                     GameState.seatsByIndex.get(3).ownerIcon = null;
                     GameState.seatsByIndex.get(3).ownerShown = false;
                  }

                  if(GameState.seatsByIndex.get(4) != null && GameState.seatsByIndex.get(4).ownerIcon != null) {
                     GameState.seatsByIndex.get(4).ownerIcon.remove();
                     GameState.seatsByIndex.get(4).ownerIcon = null;
                     GameState.seatsByIndex.get(4).ownerShown = false;
                  }

                  GameState.getSeat(ownerSeat).showOwnerIcon();
                  GameState.selectedCard = ownerSeat;
               }
            } catch (Exception e) {
               GameState.selectedCard = this.seatIndex;
            }
         }

         if(ownerId != -1) {
            User owner = this.controller.smartFox.getUserManager().getUserById(ownerId);
            int ownerSeat = owner == null ? -1 : owner.getVariable("seatId").getIntValue();
            if(owner != null && GameState.selectedCard != ownerSeat && ownerSeat != -1) {
               GameState.getSeat(ownerSeat).showOwnerIcon();
               GameState.selectedCard = ownerSeat;
            }

         }
      }
   }

   final SmartFoxHandler controller;
   private final int seatIndex;
   private final Room room;
   private final User user;
}
