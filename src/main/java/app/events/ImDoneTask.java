/*
 * Handles a player's "done" reply, with three cases on code 0. If the local user has no seatId
 * variable, only the reported seat's status and label change. If the seat is the local player's,
 * the arranging buttons are removed, the rank board is turned on, the seat gets status 5, a
 * special hand shows a centred name label, and the discard cards are locked. For another player's
 * seat, it gets status 5 and a done label when special is "mb". Non-zero codes go to the
 * game-error path.
 */
package app.events;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.ui.GameState;
import com.framework.core.settings.ScreenScale;
import com.smartfoxserver.v2.entities.data.SFSObject;

import sfs2x.client.core.BaseEvent;

class ImDoneTask implements Runnable {
    final SmartFoxHandler owner;
    private final BaseEvent event;

    ImDoneTask(SmartFoxHandler smartFoxHandler, BaseEvent baseEvent) {
        owner = smartFoxHandler;
        event = baseEvent;
    }

    public void run() {
        SFSObject params = (SFSObject) event.getArguments().get("params");
        int responseCode = params.getInt("responseCode");
        if (responseCode == 0) {
            int seatId = params.getInt("seatId");
            // special must not be null, since every path calls equals on it. A null throws inside
            // the try and silently skips the remaining steps.
            String special = params.getUtfString("special");
            try {
                // A local user with no seatId variable is treated as not seated, so no buttons or
                // sounds change.
                if (owner.smartFox.getMySelf().getVariable("seatId") == null) {
                    GameState.getSeat(seatId).updateStatus(5);
                    if (special.equals("mb")) {
                        GameState.getSeat(seatId).showDoneLabel();
                    }
                    return;
                }
                // Compares the reported seat's id with the local user's seatId variable to tell
                // whether this reply is for this client.
                if (GameState.getSeat(seatId).getSeatId() == owner.smartFox
                        .getMySelf().getVariable("seatId").getIntValue()) {
                    // The done sound plays here and, when special is not "mb", once more in the
                    // else branch below.
                    GameState.app.game.getAssets().doneSound.play();
                    owner.getTableView().removeActor(
                            GameState.app.game.getAssets().straightButton);
                    owner.getTableView().removeActor(
                            GameState.app.game.getAssets().flushButton);
                    owner.getTableView().removeActor(GameState.app.game.getAssets().resetButton);
                    owner.getTableView().removeActor(
                            GameState.app.game.getAssets().autoWinButton);
                    owner.getTableView().removeActor(GameState.app.game.getAssets().doneButton);
                    owner.getTableView().rankBoardVisible = true;
                    GameState.getSeat(seatId).updateStatus(5);
                    if (special.equals("mb")) {
                        Label.LabelStyle style = new Label.LabelStyle(
                                GameState.app.game.getAssets().chatFieldFont, Color.RED);
                        style.background = owner.game.getAssets().getSkin().getDrawable(
                                GameState.app.game.getAssets().contentJ3Key);
                        String specialName = "";
                        // specialCard values 0 to 5 each map to a hand name. Any other value
                        // leaves the label text empty.
                        switch (owner.specialCard) {
                            case 0:
                                specialName += "tri-flush";
                                break;
                            case 1:
                                specialName += "tri-straight";
                                break;
                            case 2:
                                specialName += "full straight";
                                break;
                            case 3:
                                specialName += "12 same color cards";
                                break;
                            case 4:
                                specialName += "13 same color cards";
                                break;
                            case 5:
                                specialName += "6 pairs";
                                break;
                        }
                        owner.getTableView().messageLabel = new Label(specialName, style);

                        // Centres the label horizontally and places it 30 units above the vertical
                        // centre. For example, an 800x480 screen with a 200x40 label gives x = 400
                        // - 100 = 300 and y = 240 - 20 + 30 = 250.
                        owner.getTableView().messageLabel.setBounds(
                                (ScreenScale.screenWidth / 2.0F)
                                        - (owner.getTableView().messageLabel.getWidth() / 2.0F),
                                (ScreenScale.screenHeight / 2.0F)
                                        - (owner.getTableView().messageLabel.getHeight() / 2.0F) +
                                        30.0F,
                                owner.getTableView().messageLabel.getWidth(),
                                owner.getTableView().messageLabel.getHeight());
                        owner.getTableView().messageLabel.setName("mb");
                        // Alignment 1 is libGDX's centre alignment, so the text is centred inside
                        // the label's bounds.
                        owner.getTableView().messageLabel.setAlignment(1);
                        owner.getTableView().addActor(owner.getTableView().messageLabel);
                        GameState.app.game.getAssets().maubinhSound.play();
                    } else {
                        GameState.app.game.getAssets().doneSound.play();
                    }
                    // Every card in the discard pile is made untouchable once the local player is
                    // done.
                    for (int i = 0; i < GameState.discardPile.size(); i++) {
                        GameState.discardPile.get(i).setTouchable(Touchable.disabled);
                    }
                    return;
                }
                // Reached only when the reported seat belongs to another player.
                GameState.getSeat(seatId).updateStatus(5);
                if (special.equals("mb")) {
                    GameState.getSeat(seatId).showDoneLabel();
                }
            } catch (Exception e) {
            }
        } else {
            owner.handleGameError("onImDone", responseCode, params);
        }
    }
}
