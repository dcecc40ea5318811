package app.events;

import com.melsaro.ui.GameState;

/**
 * Plays the buy-in sound; the controller is kept but unused.
 */
class PlaySoundTask implements Runnable {
	final SmartFoxHandler controller;
	
	PlaySoundTask(SmartFoxHandler controller) {
		this.controller = controller;
	
	}

	public void run() {
		GameState.app.game.getAssets().buyinSound.play();
	}
}
