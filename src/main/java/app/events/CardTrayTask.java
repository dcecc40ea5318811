/*
 * Places thirteen server cards on the table for a finished hand, then appends them to
 * GameState.spareCards with each of three groups reversed, calls applyBackCards and locks the
 * discard pile cards. GameStateHandler posts it to the render thread when the hand is marked done.
 */
package app.events;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.melsaro.ui.Card;
import com.melsaro.ui.GameState;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.ArrayList;
import java.util.List;

class CardTrayTask implements Runnable
{
	final GameStateHandler           parent;
	private final ISFSArray cards;

	CardTrayTask(final GameStateHandler parent, final ISFSArray cards) {
		this.parent = parent;
		this.cards = cards;
	}

	@Override
	public void run() {
		try {
			// As in CardDealTask, the tray at z-index 1 stays under the cards added below.
			this.parent.owner.getTableView().addActorIfAbsent("tray", this.parent.owner.getTableView().tray);
			this.parent.owner.getTableView().tray.setZIndex(1);

			final List<Card> receivedCards = new ArrayList<Card>(13);
			// An array shorter than 13 throws, and the empty catch stops the task silently.
			for (int i = 0; i < 13; ++i) {
				final SFSObject cardData = (SFSObject)this.cards.getSFSObject(i);
				final Card card = new Card(cardData, this.parent.owner.getTableView(), null, 0, 0, 0);
				// receivedCards keeps server order; the appends below read it so spareCards gets
				// 4,3,2,1,0, then 9 down to 5, then 12,11,10, after anything already in the list.
				receivedCards.add(i, card);
				this.parent.owner.getTableView().addActor(card);
			}
			// each of the three groups (0-4, 5-9, 10-12) is added in reverse order
			GameState.spareCards.add(receivedCards.get(4));
			GameState.spareCards.add(receivedCards.get(3));
			GameState.spareCards.add(receivedCards.get(2));
			GameState.spareCards.add(receivedCards.get(1));
			GameState.spareCards.add(receivedCards.get(0));
			GameState.spareCards.add(receivedCards.get(9));
			GameState.spareCards.add(receivedCards.get(8));
			GameState.spareCards.add(receivedCards.get(7));
			GameState.spareCards.add(receivedCards.get(6));
			GameState.spareCards.add(receivedCards.get(5));
			GameState.spareCards.add(receivedCards.get(12));
			GameState.spareCards.add(receivedCards.get(11));
			GameState.spareCards.add(receivedCards.get(10));
			this.parent.owner.getTableView().onGameEnd();
			this.parent.owner.getTableView().applyBackCards();
			// Touchable.disabled stops each discard pile card from receiving touch events.
			for (int i = 0; i < GameState.discardPile.size(); ++i) {
				GameState.discardPile.get(i).setTouchable(Touchable.disabled);
			}
		}
		catch (Exception ex) {}
	}
}
