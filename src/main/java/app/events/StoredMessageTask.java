/*
 * Shows the text in assets.statusText as an error dialog on the lobby screen's stage. The text is
 * read when the task runs, not when it is created.
 */
package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

class StoredMessageTask implements Runnable {
   StoredMessageTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      GameState.app.game.getAssets().dialog = new ErrorDialog(GameState.app.game.getAssets().statusText, false, false, null);
      GameState.app.game.getAssets().dialog.show(this.controller.lobbyScreen.getStage());
   }

   final SmartFoxHandler controller;
}
