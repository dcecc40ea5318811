/*
 * Builds the local hand on the table screen from thirteen server card objects, kept in dealt order
 * in GameState.spareCards, then adds the arrangement buttons. GameStateHandler posts it to the
 * render thread when the hand is not yet done.
 */
package app.events;

import com.melsaro.ui.Card;
import com.melsaro.ui.GameState;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

class CardDealTask implements Runnable
{
	final GameStateHandler           parent;
	private final ISFSArray cards;
	private final int               specialCard;

	CardDealTask(final GameStateHandler parent, final ISFSArray cards, final int specialCard) {
		this.parent = parent;
		this.cards = cards;
		this.specialCard = specialCard;
	}

	@Override
	public void run() {
		try {
			// The tray sits at z-index 1, so each card added afterwards is drawn over it.
			this.parent.owner.getTableView().addActorIfAbsent("tray", this.parent.owner.getTableView().tray);
			this.parent.owner.getTableView().tray.setZIndex(1);
			// Reads indexes 0 to 12; a shorter array throws, and the empty catch ends the task
			// with only the cards made so far on the table.
			for (int i = 0; i < 13; ++i) {
				final SFSObject cardData = (SFSObject)this.cards.getSFSObject(i);
				final Card card = new Card(cardData, this.parent.owner.getTableView(), null, 0, 0, 0);
				// Inserts at index i, so on an empty list the cards keep server order; items
				// already in the list move back.
				GameState.spareCards.add(i, card);
				this.parent.owner.getTableView().addActor(card);
			}

			this.parent.owner.getTableView().onGameEnd();
			this.parent.owner.getTableView().addActor(GameState.app.game.getAssets().flushButton);
			this.parent.owner.getTableView().addActor(GameState.app.game.getAssets().straightButton);
			this.parent.owner.getTableView().addActor(GameState.app.game.getAssets().resetButton);
			this.parent.owner.getTableView().addActor(GameState.app.game.getAssets().doneButton);
			// -1 marks no special hand; any other value also plays the sound and adds the auto-win
			// button once.
			if (this.specialCard != -1) {
				GameState.app.game.getAssets().maubinhSound.play();
				this.parent.owner.getTableView().addActorIfAbsent("autoWinButton", GameState.app.game.getAssets().autoWinButton);
			}
		}
		catch (Exception ex) {}
	}
}
