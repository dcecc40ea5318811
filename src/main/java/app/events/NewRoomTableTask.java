/*
 * Builds a fresh table screen for a newly joined room. The clock shows the room's end_game_time,
 * and the local player takes seat 1. Empty seats are added according to the room's capacity. The
 * seat panels are then shown, and the top panel is cleared and repositioned.
 */
package app.events;

import com.framework.core.settings.ScreenScale;
import com.melsaro.game.PokerTable;
import com.melsaro.screens.GameScreen;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;

import sfs2x.client.entities.Room;

class NewRoomTableTask implements Runnable {
   NewRoomTableTask(SmartFoxHandler handler, Room room) {
      this.controller = handler;
      this.room = room;
   }

   public void run() {
      this.controller.tableScreen = new GameScreen(this.controller.game, "GameScreen");
      this.controller.game.getAssets().clockWidget.clockLabel.setText(this.controller.smartFox.getLastJoinedRoom().getVariable("end_game_time").getStringValue());
      GameState.crownSeatId = 1;
      PokerTable.mode = 0;
      this.controller.getTableView().addActor(GameState.app.game.getAssets().backButton);
      // The local player's seat view is flagged true and uses its own playerStatus variable;
      // currentSeat is set to match it next.
      new PlayerSeat(1, 1, this.controller.smartFox.getMySelf(), this.controller.smartFox.getMySelf().getVariable("playerStatus").getIntValue(), this.room, true, this.controller.tableScreen.table.actionPanel);
      GameState.currentSeat = 1;
      // Capacity 2 adds seat id 3; capacity 3 adds 2 and 3; capacity 4 adds 4, 3 and 2. Each of
      // these seats is empty with status 0, and any other capacity adds no further seats.
      switch(this.room.getMaxUsers()) {
      case 2:
         new PlayerSeat(3, 3, null, 0, this.room, false, this.controller.tableScreen.table.actionPanel);
         break;
      case 3:
         new PlayerSeat(4, 2, null, 0, this.room, false, this.controller.tableScreen.table.actionPanel);
         new PlayerSeat(3, 3, null, 0, this.room, false, this.controller.tableScreen.table.actionPanel);
         break;
      case 4:
         new PlayerSeat(2, 4, null, 0, this.room, false, this.controller.tableScreen.table.actionPanel);
         new PlayerSeat(3, 3, null, 0, this.room, false, this.controller.tableScreen.table.actionPanel);
         new PlayerSeat(4, 2, null, 0, this.room, false, this.controller.tableScreen.table.actionPanel);
      }

      this.controller.getTableView().showSeatPanels();
      GameState.app.game.getAssets().topPanel.clearChildren();
      // Centres a width of one and a half decks plus 20. With screenWidth 960 and deckWidth 100, x
      // = 480 - (150 + 20) / 2 = 395, truncated to int.
      GameState.app.game.getAssets().topPanel.setX((int)(ScreenScale.screenWidth / 2.0F - (GameState.app.game.getAssets().deckWidth * 3.0F / 2.0F + 20.0F) / 2.0F));
      // A y equal to screenHeight puts the panel's origin on the top edge of the screen.
      GameState.app.game.getAssets().topPanel.setY(ScreenScale.screenHeight);
   }

   final SmartFoxHandler controller;
   private final Room room;
}
