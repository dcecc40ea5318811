package app.events;

import com.melsaro.dialog.NameInputDialog;
import com.melsaro.ui.GameState;

class EmptyDialogTask implements Runnable {
   EmptyDialogTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      GameState.handler.game.getUi().activeDialog = new NameInputDialog("");
      GameState.handler.game.getUi().activeDialog.show(this.controller.lobbyScreen.getStage());
   }

   final SmartFoxHandler controller;
}
