/*
 * Sends the game back to the splash screen through the lobby screen's game and empties the three
 * chat maps, so no unread counts, history or rows outlive the session.
 */
package app.events;

import com.b.a.screens.SplashScreen;
import com.melsaro.ui.GameState;

class ReturnToSplashTask implements Runnable {
   ReturnToSplashTask(SmartFoxHandler handler) {
      this.controller = handler;
   }

   public void run() {
      this.controller.lobbyScreen.getGame().setScreen(new SplashScreen(this.controller.lobbyScreen.getGame(), "Splash Screen"));
      GameState.unreadByName.clear();
      GameState.historyByName.clear();
      GameState.chatRowsByName.clear();
   }

   final SmartFoxHandler controller;
}
