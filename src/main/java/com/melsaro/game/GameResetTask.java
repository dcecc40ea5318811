package com.melsaro.game;

import com.melsaro.ui.AppState;

class GameResetTask implements Runnable {
	final PokerTable panel;

	GameResetTask(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public void run() {
		// A failed sound is ignored so the reset still runs. mode is set after showRoomReady, and
		// then the result panel is removed.
		try {
			AppState.app.resources.get().roundEndSound.play();
		} catch (Exception ex) {
		}
		this.panel.showRoomReady();
		PokerTable.mode = 1;
		this.panel
		.removeActor(AppState.app.resources.get().roundResultPanel);
	}
}
