package app.events;

import com.melsaro.dialog.MessageDialog2;
import com.melsaro.ui.GameState;

class StoredMessageTask implements Runnable {
   StoredMessageTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      GameState.app.game.getAssets().dialog = new MessageDialog2(GameState.app.game.getAssets().statusText, false, false, null);
      GameState.app.game.getAssets().dialog.show(this.controller.lobbyScreen.getStage());
   }

   final SmartFoxHandler controller;
}
