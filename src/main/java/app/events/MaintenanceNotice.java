package app.events;

import com.melsaro.dialog.MessageDialog2;
import com.melsaro.screens.GameScreen;
import com.melsaro.ui.GameState;

class MaintenanceNotice implements Runnable {
   MaintenanceNotice(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      GameState.handler.game.getUi().activeDialog = new MessageDialog2("Server đang bảo trì", false, false, (GameScreen)null);
      GameState.handler.game.getUi().activeDialog.show(this.controller.roomScreen.getStage());
   }

   final SmartFoxHandler controller;
}
