package com.melsaro.tasks;

import com.badlogic.gdx.Gdx;
import com.melsaro.game.PokerTable;
import com.melsaro.ui.Card;
import com.melsaro.ui.GameState;

public class DealAnimation implements Runnable {
	private PokerTable table;
	
	public DealAnimation(PokerTable table) {
		this.table = table;
	}

	@Override
	public void run() {
		// Deals cards 0 to 12, 50 ms apart, which blocks for about 650 ms. It must not run on the
		// render thread; each card's move and the removal of handPanel after the last card are
		// posted to it.
		for (int i = 0; i <= 12; ++i) {
			final Card card = GameState.spareCards.get(i);
			final int index = i;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					card.slideToIndex(index);
				}
			});
			try {
				GameState.app.game.getAssets().tickCardSound.play();
				Thread.sleep(50L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				table.removeActor(table.handPanel);
			}
		});
	}

}
