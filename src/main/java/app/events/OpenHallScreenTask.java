/*
 * Creates a new lobby screen and stores it on the controller, where other tasks reach its stage
 * and top bar, then makes it the current screen.
 */
package app.events;

import com.melsaro.screens.LobbyScreen;

class OpenHallScreenTask implements Runnable {
   OpenHallScreenTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      this.controller.lobbyScreen = new LobbyScreen(this.controller.game, "HallScreen");
      this.controller.game.setScreen(this.controller.lobbyScreen);
   }

   final SmartFoxHandler controller;
}
