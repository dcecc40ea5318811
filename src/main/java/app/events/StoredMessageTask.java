package app.events;

import com.melsaro.dialog.MessageDialog2;
import com.melsaro.screens.GameScreen;
import com.melsaro.ui.GameState;

class StoredMessageTask implements Runnable {
   StoredMessageTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      GameState.handler.game.getUi().activeDialog = new MessageDialog2(GameState.handler.game.getUi().pendingMessage, false, false, (GameScreen)null);
      GameState.handler.game.getUi().activeDialog.show(this.controller.lobbyScreen.getStage());
   }

   final SmartFoxHandler controller;
}
