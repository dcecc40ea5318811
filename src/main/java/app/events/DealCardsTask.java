/*
 * Turns the dealt card data into Card actors, stores them in GameState.spareCards and adds each
 * one to the table view, then builds the hand panel and starts the game view. When the handler's
 * specialCard is not -1, it also plays a sound and adds the auto-win button.
 */
package app.events;

import com.melsaro.ui.Card;
import com.melsaro.ui.GameState;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

class DealCardsTask implements Runnable {
    final SmartFoxHandler owner;
    private final ISFSArray cardData;

    DealCardsTask(SmartFoxHandler smartFoxHandler, ISFSArray cards) {
        owner = smartFoxHandler;
        cardData = cards;
    }

    public void run() {
        try {
            // Reads exactly indexes 0 to 12, so cardData must hold at least 13 objects. Any
            // exception ends the try and skips every later step.
            for (int i = 0; i < 13; i++) {
                SFSObject obj = (SFSObject) cardData.getSFSObject(i);
                Card newCard = new Card(obj, owner.getTableView(), null, 0, 0, 0);
                GameState.spareCards.add(i, newCard);
                owner.getTableView().addActor(newCard);
            }
            owner.getTableView().createHandPanel();
            owner.getTableView().onGameStart();
            if (owner.specialCard != -1) {
                GameState.app.game.getAssets().maubinhSound.play();
                owner.getTableView().addActorIfAbsent("autoWinButton",
                        GameState.app.game.getAssets().autoWinButton);
            }
        } catch (Exception ex) {

        }
    }
}
