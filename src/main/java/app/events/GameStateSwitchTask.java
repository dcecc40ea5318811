/*
 * Rebuilds the table view after joining a room, choosing the path from the room's gameStatus
 * variable. run stores that status in PokerTable.mode. For waiting state 0 and in-play state 3 it
 * builds a fresh GameScreen and shows it; for states 1 and 2 it asks the controller to resend seat
 * or card data instead. Both builders read the owner, seatId and playerStatus variables. Each
 * draws the owner's or the local user's seat first, then the other players, and then fills the
 * remaining seats through the controller's seat helpers. The in-play path also restarts the shared
 * one-second countdown timer and lays out disconnected players from a packed room variable.
 */
package app.events;

import com.melsaro.game.PokerTable;
import com.melsaro.screens.GameScreen;
import com.melsaro.tasks.TimerStatusUpdater;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;

import java.util.List;
import java.util.Timer;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

class GameStateSwitchTask implements Runnable {
   GameStateSwitchTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   /**
    * Builds the waiting-room table by publishing a new screen on GameState.app and setting the
    * clock label from end_game_time. It then places the owner's seat, each other user and the
    * empty seats, in that order. run switches to the screen only after this returns.
    */
   private void enterWaitingRoom() {
      int ownerId = this.controller.smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
      this.controller.tableScreen = new GameScreen(this.controller.game, "GameScreen");
      GameState.app.tableScreen = this.controller.tableScreen;
      this.controller.game.getAssets().clockWidget.clockLabel.setText(this.controller.smartFox.getLastJoinedRoom().getVariable("end_game_time").getStringValue());
      Room room = this.controller.smartFox.getLastJoinedRoom();
      List<User> players = room.getPlayerList();
      // Stays null when the owner is not in the user manager, and that null is then handed on to
      // the seat helpers.
      Integer ownerSeat = null;
      User owner = this.controller.smartFox.getUserManager().getUserById(ownerId);
      Integer seatId;
      User player;
      Integer status;
      if(owner != null) {
         ownerSeat = owner.getVariable("seatId").getIntValue();
         status = owner.getVariable("playerStatus").getIntValue();
         new PlayerSeat(3, ownerSeat, owner, status, room, true, this.controller.tableScreen.table.actionPanel);
      }

      int i;
      // Only the owner is dropped from the list, so createPlayerSeats does not draw it a second
      // time.
      if(players.size() != 0) {
         players.remove(owner);

         for(i = 0; i < players.size(); ++i) {
            player = players.get(i);
            seatId = player.getVariable("seatId").getIntValue();
            status = player.getVariable("playerStatus").getIntValue();
            this.controller.createPlayerSeats(ownerSeat, seatId, status, player, room);
         }

         this.controller.createEmptySeats(ownerSeat, this.controller.smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue(), room);
      } else {
         new PlayerSeat(1, 1, null, 0, room, false, this.controller.tableScreen.table.actionPanel);
         if(room.getMaxUsers() == 2) {
            new PlayerSeat(3, 3, null, 0, room, false, this.controller.tableScreen.table.actionPanel);
         }

         if(room.getMaxUsers() == 3) {
            new PlayerSeat(4, 2, null, 0, room, false, this.controller.tableScreen.table.actionPanel);
            new PlayerSeat(3, 3, null, 0, room, false, this.controller.tableScreen.table.actionPanel);
         }

         if(room.getMaxUsers() == 4) {
            new PlayerSeat(2, 4, null, 0, room, false, this.controller.tableScreen.table.actionPanel);
            new PlayerSeat(3, 3, null, 0, room, false, this.controller.tableScreen.table.actionPanel);
            new PlayerSeat(4, 2, null, 0, room, false, this.controller.tableScreen.table.actionPanel);
         }
      }

      // The back button is always added; the stand-up button is added only when the local user's
      // playerStatus is above zero.
      GameState.app.getTableView().showSeatPanels();
      this.controller.getTableView().addActor(GameState.app.game.getAssets().backButton);
      if(this.controller.smartFox.getMySelf().getVariable("playerStatus").getIntValue() > 0) {
         this.controller.getTableView().addActor(GameState.app.game.getAssets().standupButton);
      }

   }

   /**
    * These two wrappers only delegate to the controller; no screen is built, so run leaves the
    * current screen in place for states 1 and 2.
    */
   private void requestSeatResend() {
      this.controller.requestSeatResend();
   }

   private void requestCardsResend() {
      this.controller.requestCardsResend();
   }

   /**
    * Builds the in-play table. When the owner cannot be found, only the screen and the timer are
    * set up and no seats are drawn.
    */
   private void enterGameRoom() {
      int ownerId = this.controller.smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
      this.controller.tableScreen = new GameScreen(this.controller.game, "GameScreen");
      GameState.app.tableScreen = this.controller.tableScreen;
      // The old timer is cancelled first so that two countdown tasks never tick at once on the
      // shared controller fields.
      if(	this.controller.timer !=null){
    	  
        	  this.controller.timer.cancel();
              this.controller.timer = null;
         }

      this.controller.timer = new Timer();
      this.controller.countdownTask = new TimerStatusUpdater();
      // First tick fires at once, then every 1000 ms.
      this.controller.timer.schedule(this.controller.countdownTask, 0L, 1000L);
      Room room = this.controller.smartFox.getLastJoinedRoom();
      List<User> players = room.getPlayerList();
      User owner = this.controller.smartFox.getUserManager().getUserById(ownerId);
      if(owner != null) {
         Integer ownerSeat = owner.getVariable("seatId").getIntValue();
         Integer ownerStatus = owner.getVariable("playerStatus").getIntValue();
         // && binds tighter than ||, so this reads: the local user has a seatId equal to the
         // owner's seat, or the local user is a player. Either way the local user's own seat is
         // drawn first; otherwise the owner's seat is drawn first.
         if(this.controller.smartFox.getMySelf().getVariable("seatId") != null && ownerSeat == this.controller.smartFox.getMySelf().getVariable("seatId").getIntValue() || this.controller.smartFox.getMySelf().isPlayer()) {
            new PlayerSeat(1, this.controller.smartFox.getMySelf().getVariable("seatId").getIntValue(), this.controller.smartFox.getMySelf(), this.controller.smartFox.getMySelf().getVariable("playerStatus").getIntValue(), room, true, this.controller.tableScreen.table.actionPanel);
         } else {
            new PlayerSeat(3, ownerSeat, owner, ownerStatus, room, true, this.controller.tableScreen.table.actionPanel);
         }

         // The user already drawn (the local user if a player, else the owner) is removed so the
         // loop below does not draw it again.
         if(players.size() != 0) {
            if(this.controller.smartFox.getMySelf().isPlayer()) {
               players.remove(this.controller.smartFox.getMySelf());
            } else {
               players.remove(owner);
            }

            // Disconnected players: entries split by "[o]", their fields by a one-character bracket marker.
            String[] entries = room.getVariable("disconnect").getStringValue().split("\\[o\\]");
            // Worked example: "an[x]500[x]2[x]1[o]" gives one entry with fields name "an", chips
            // 500, seat 2 and status 1. A trailing "[o]" adds no empty entry, because split drops
            // trailing empty strings.
            int i = 0;

            // The loop walks the disconnect entries, then draws the connected players and the
            // empty seats exactly once before break. An entry with an empty first field ends the
            // walk early, so any later entries are skipped. An empty variable string gives one
            // empty entry and goes straight to the players.
            while(true) {
               if(i < entries.length) {
                  String[] fields = entries[i].split("\\[.\\]");
                  // An entry made only of bracket markers splits into no fields and is passed
                  // over.
                  if(fields.length <= 0) {
                     ++i;
                     continue;
                  }

                  if(!fields[0].isEmpty()) {
                     String name = fields[0];
                     String chipsText = fields[1];
                     String seatText = fields[2];
                     Integer status = Integer.parseInt(fields[3]);
                     // Disconnected users have no User object, so null is passed along with the
                     // parsed name and chip count. Seats are placed relative to the local user's
                     // seat when playing, else relative to the owner's.
                     if(this.controller.smartFox.getMySelf().isPlayer()) {
                        this.controller.createOtherSeatViews(this.controller.smartFox.getMySelf().getVariable("seatId").getIntValue(), Integer.parseInt(seatText), status, null, room, name, Integer.parseInt(chipsText));
                     } else {
                        this.controller.createPlayerSeatViews(ownerSeat, Integer.parseInt(seatText), status, null, room, name, Integer.parseInt(chipsText));
                     }

                     ++i;
                     continue;
                  }
               }

               for(int j = 0; j < players.size(); ++j) {
                  User player = players.get(j);
                  Integer seatId = player.getVariable("seatId").getIntValue();
                  Integer status = player.getVariable("playerStatus").getIntValue();
                  if(this.controller.smartFox.getMySelf().isPlayer()) {
                     this.controller.createOwnerSeats(this.controller.smartFox.getMySelf().getVariable("seatId").getIntValue(), seatId, status, player, room);
                  } else {
                     this.controller.createPlayerSeats(ownerSeat, seatId, status, player, room);
                  }
               }

               // Remaining empty seats are filled relative to the same reference seat, using the
               // current gameStatus.
               if(this.controller.smartFox.getMySelf().isPlayer()) {
                  this.controller.createSeatsAfterRound(this.controller.smartFox.getMySelf().getVariable("seatId").getIntValue(), this.controller.smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue(), room);
               } else {
                  this.controller.createEmptySeats(ownerSeat, this.controller.smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue(), room);
               }
               break;
            }
         } else {
            // Same layout as the empty waiting room, but the placeholder status is -2 instead of
            // 0.
            new PlayerSeat(1, 1, null, -2, room, false, this.controller.tableScreen.table.actionPanel);
            if(room.getMaxUsers() == 2) {
               new PlayerSeat(3, 3, null, -2, room, false, this.controller.tableScreen.table.actionPanel);
            }

            if(room.getMaxUsers() == 3) {
               new PlayerSeat(4, 2, null, -2, room, false, this.controller.tableScreen.table.actionPanel);
               new PlayerSeat(3, 3, null, -2, room, false, this.controller.tableScreen.table.actionPanel);
            }

            if(room.getMaxUsers() == 4) {
               new PlayerSeat(2, 4, null, -2, room, false, this.controller.tableScreen.table.actionPanel);
               new PlayerSeat(3, 3, null, -2, room, false, this.controller.tableScreen.table.actionPanel);
               new PlayerSeat(4, 2, null, -2, room, false, this.controller.tableScreen.table.actionPanel);
            }
         }

         GameState.app.getTableView().showSeatPanels();
         this.controller.getTableView().potLabel.setText(String.valueOf(room.getSpectatorCount()));
      }

   }

   /**
    * Any gameStatus other than 0 to 3 leaves both the mode and the screen unchanged.
    */
   public void run() {
      switch(this.controller.smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue()) {
      case 0:
         PokerTable.mode = 0;
         this.enterWaitingRoom();
         // The screen switch comes after the builder because the builder is what assigns
         // controller.tableScreen.
         this.controller.game.setScreen(this.controller.tableScreen);
         break;
      case 1:
         PokerTable.mode = 1;
         this.requestSeatResend();
         break;
      case 2:
         PokerTable.mode = 2;
         this.requestCardsResend();
         break;
      case 3:
         PokerTable.mode = 3;
         this.enterGameRoom();
         this.controller.game.setScreen(this.controller.tableScreen);
      }

   }

   /**
    * Shared handler whose smartFox, game, tableScreen, timer and countdownTask fields this task
    * reads and replaces.
    */
   final SmartFoxHandler controller;
}
