package com.melsaro.game;

import com.melsaro.ui.GameState;

class GameResetTask implements Runnable {
	final PokerTable panel;

	GameResetTask(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public void run() {
		// A failed sound is ignored so the reset still runs. mode is set after showRoomReady, and
		// then the current dialog is removed from the table.
		try {
			GameState.app.game.getAssets().startGameSound.play();
		} catch (Exception ex) {
		}
		this.panel.showRoomReady();
		PokerTable.mode = 1;
		this.panel
		.removeActor(GameState.app.game.getAssets().dialog);
	}
}
