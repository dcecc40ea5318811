package com.melsaro.tasks;

import com.melsaro.game.PokerTable;
import com.melsaro.ui.GameState;

public class DealAnimation implements Runnable {
	private PokerTable table;
	
	public DealAnimation(PokerTable g) {
		this.table = g;
	}

	@Override
	public void run() {
		// Deals cards 0 to 12, 50 ms apart, which blocks for about 650 ms. It must not run on the
		// render thread. handPanel is removed only after the last card.
		for (int i = 0; i <= 12; ++i) {
			GameState.spareCards.get(i).slideToIndex(i);
			try {
				GameState.app.game.getAssets().tickCardSound.play();
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		this.table.removeActor(this.table.handPanel);
	}

}
