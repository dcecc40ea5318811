/*
 * Shows a "server under maintenance" error dialog on the login screen's stage and stores it as the
 * shared assets dialog.
 */
package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

class MaintenanceNotice implements Runnable {
   MaintenanceNotice(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      GameState.app.game.getAssets().dialog = new ErrorDialog("Server đang bảo trì", false, false, null);
      GameState.app.game.getAssets().dialog.show(this.controller.loginScreen.getStage());
   }

   final SmartFoxHandler controller;
}
