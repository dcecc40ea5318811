/*
 * Turns a login error event into a dialog on the login screen. Known server phrases in
 * errorMessage are replaced by Vietnamese texts for wrong password, unknown user, banned account
 * and logged in elsewhere; any other message is shown as sent. The checks run in order, so when a
 * message contains several phrases the last match wins.
 */
package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

import sfs2x.client.core.BaseEvent;

class LoginErrorTask implements Runnable {
   LoginErrorTask(SmartFoxHandler handler, BaseEvent event) {
      this.controller = handler;
      this.event = event;
   }

   public void run() {
      String message = this.event.getArguments().get("errorMessage").toString();
      if(message.contains("Wrong password")) {
         message = "Sai mật khẩu";
      }

      if(message.contains("not reco")) {
         message = "User không tồn tại";
      }

      if(message.contains("is banned")) {
         message = "Bạn đã bị ban tài khoản";
      }

      if(message.contains("already logged")) {
         message = "Bạn đã đăng nhập ở nơi khác";
      }

      GameState.app.game.getAssets().dialog = new ErrorDialog(message, false, false, null);
      GameState.app.game.getAssets().dialog.show(this.controller.loginScreen.getStage());
   }

   final SmartFoxHandler controller;
   private final BaseEvent event;
}
