/*
 * Handles a game-end reply. Before it checks the response code, it always plays the end sound,
 * moves the deck bar to the bottom right and refreshes the balance. On code 0 it resets the table
 * if a table screen exists, shows one result view per entry in "result" and sets every seat whose
 * status is not 6 to -2. Any other code goes to the room-error path.
 */
package app.events;

import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;
import com.melsaro.ui.SeatResultView;
import com.smartfoxserver.v2.entities.data.SFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.framework.core.settings.ScreenScale;

import sfs2x.client.core.BaseEvent;

class GameEndTask implements Runnable {
    final SmartFoxHandler owner;
    private final BaseEvent event;

    GameEndTask(SmartFoxHandler smartFoxHandler, BaseEvent baseEvent) {
        owner = smartFoxHandler;
        event = baseEvent;
    }

    public void run() {
        GameState.app.game.getAssets().endGameSound.play();
        // Puts the deck bar so its value label ends 5 units from the right edge. For example, a
        // 1280-wide screen with a 200-wide label gives x = 1280 - 200 - 5 = 1075.
        owner.getTableView().deckBar.setPosition(
                ScreenScale.screenWidth - owner.getTableView().deckBar.valueLabel.getWidth() - 5,
                5
        );
        SFSObject params = (SFSObject) event.getArguments().get("params");
        int responseCode = params.getInt("responseCode");
        GameState.app.getTableView().deckBar.refreshBalance();
        if (responseCode == 0) {
            if (owner.tableScreen != null) {
                owner.getTableView().resetTable();
            }
            // A missing result array or a failing seat update skips the rest of this block, and
            // nothing is reported.
            try {
                SFSArray results = (SFSArray) params.getSFSArray("result");
                for (int j = 0; j < results.size(); j++) {
                    SFSObject resultObject = (SFSObject) results.getSFSObject(j);
                    new SeatResultView(resultObject, owner.getTableView());
                }
                for (PlayerSeat ps : GameState.seatsByIndex.values()) {
                    if (ps.getPlayerStatus() != 6) {
                        ps.updateStatus(-2);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            owner.handleRoomError("onGameEnd", responseCode, params);
        }
    }
}
