/*
 * Returns the client to the lobby after it is removed from a table. It clears the crown seat and
 * the controller's table screen, and switches to a new LobbyScreen only if the table was showing.
 * The kicked and banned flags each show the same removal dialog on the controller's lobby stage
 * and are reset afterwards, so a later exit does not repeat it.
 */
package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.ui.GameState;

class KickedFromRoomTask implements Runnable {
   KickedFromRoomTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      GameState.crownSeatId = -1;
      if(this.controller.game.getScreen() == this.controller.tableScreen) {
         this.controller.game.setScreen(new LobbyScreen(this.controller.game, "Hall"));
      }

      this.controller.tableScreen = null;
      if(GameState.kicked) {
         // tableScreen was set to null just above, so the dialog receives null here. If both flags
         // are set, the banned dialog replaces the kicked one in assets.dialog.
         GameState.app.game.getAssets().dialog = new ErrorDialog("Bạn bị mời ra khỏi phòng", false, true, this.controller.tableScreen);
         GameState.app.game.getAssets().dialog.show(this.controller.lobbyScreen.getStage());
         GameState.kicked = false;
      }

      if(GameState.banned) {
         GameState.app.game.getAssets().dialog = new ErrorDialog("Bạn bị mời ra khỏi phòng", false, true, this.controller.tableScreen);
         GameState.app.game.getAssets().dialog.show(this.controller.lobbyScreen.getStage());
         GameState.banned = false;

      }

   }

   final SmartFoxHandler controller;
}
