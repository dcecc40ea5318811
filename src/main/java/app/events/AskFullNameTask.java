/*
 * Replaces the shared assets dialog with a NameInputDialog given empty text, then shows it on the
 * handler's lobby stage.
 */
package app.events;

import com.melsaro.dialog.NameInputDialog;
import com.melsaro.ui.GameState;

class AskFullNameTask implements Runnable {
   AskFullNameTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      GameState.app.game.getAssets().dialog = new NameInputDialog("");
      GameState.app.game.getAssets().dialog.show(this.controller.lobbyScreen.getStage());
   }

   final SmartFoxHandler controller;
}
