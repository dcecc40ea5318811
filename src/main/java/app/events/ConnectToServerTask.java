/*
 * Runnable that connects the shared SmartFox client to the game server; any exception is only
 * logged as text through FileLogger and is never rethrown to the caller.
 */
package app.events;

import com.a.game.FileLogger;

class ConnectToServerTask implements Runnable {
   ConnectToServerTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      try {
         this.controller.smartFox.connect("game-server.example", 9933);
      } catch (Exception e) {
         FileLogger.log(e.toString());
      }

   }

   final SmartFoxHandler controller;
}
