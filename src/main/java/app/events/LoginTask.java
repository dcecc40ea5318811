/*
 * Sends a login request for the given username and password to the "ChinesePoke" zone through the
 * shared client. A send failure is logged to FileLogger and otherwise ignored.
 */
package app.events;

import com.a.game.FileLogger;

import sfs2x.client.requests.LoginRequest;

class LoginTask implements Runnable {
   LoginTask(SmartFoxHandler handler, String username, String password) {
      this.controller = handler;
      this.username = username;
      this.password = password;
   }

   public void run() {
      try {
         this.controller.smartFox.send(new LoginRequest(this.username, this.password, "ChinesePoke"));
      } catch (Exception e) {
         FileLogger.log(e.toString());
      }

   }

   final SmartFoxHandler controller;
   private final String username;
   private final String password;
}
