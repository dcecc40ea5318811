package app.events;

import com.melsaro.ui.GameState;

/**
 * Same as PlaySoundTask: only plays the buy-in sound.
 */
class PlaySoundCopyTask implements Runnable {
	final SmartFoxHandler controller;
	
	PlaySoundCopyTask(SmartFoxHandler controller) {
		this.controller = controller;
	
	}

	public void run() {
		GameState.app.game.getAssets().buyinSound.play();
	}
}
