/*
 * Runnable that keeps the shared SmartFoxHandler and, when run, checks only whether its lobby
 * screen is set.
 */
package app.events;

class CheckHallScreenTask implements Runnable {
   CheckHallScreenTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      if(this.controller.lobbyScreen != null) {
      }

   }

   final SmartFoxHandler controller;
}
