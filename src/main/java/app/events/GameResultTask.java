/*
 * Sets up the table screen from the room's state when a result arrives. It first resolves the room
 * owner from the room variable "owner" and stops with room error 602 if that user is unknown.
 * Otherwise it restarts the one-second status timer, creates a fresh GameScreen and lays out
 * seats. Response code 0 lays them out from the local player's seat and code 1 from the owner's
 * seat. It then fills the top panel, draws the result views and switches to the new screen. The
 * handler's timer, tableScreen and countdownTask are shared with other tasks and replaced here.
 */
package app.events;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.tasks.TimerStatusUpdater;
import com.melsaro.screens.GameScreen;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;
import com.melsaro.ui.SeatResultView;
import com.melsaro.game.PokerTable;
import com.a.game.FileLogger;
import com.smartfoxserver.v2.entities.data.SFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;
import java.util.Timer;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * Builds the table screen when a game result comes. It seats the local player, disconnected players and
 * the other players, then shows results and switches to the table.
 */
class GameResultTask implements Runnable {
    final SmartFoxHandler owner;
    private final BaseEvent event;

    GameResultTask(SmartFoxHandler smartFoxHandler, BaseEvent baseEvent) {
        owner = smartFoxHandler;
        event = baseEvent;
    }

    public void run() {
        int responseCode;
        SFSObject params = (SFSObject) event.getArguments().get("params");
        // The room variable "owner" holds a user id. If the user manager has no user with that id,
        // no screen is built.
        int ownerId = owner.smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
        User roomOwner = owner.smartFox.getUserManager().getUserById(ownerId);
        if (roomOwner == null) {
            owner.handleRoomError("Ph\u00f2ng hi\u1ec7n \u0111ang t\u1ea1m kh\u00f3a", 602, null);
        } else {
            try {
                // If the params have no readable responseCode, the code falls back to 0, which
                // picks the local player's layout.
                responseCode = params.getInt("responseCode");
            } catch (Exception e) {
                responseCode = 0;
            }
            // Any running timer is cancelled and dropped before the new one, so only one
            // TimerStatusUpdater runs on owner.timer. The new updater fires at once and then every
            // 1000 ms.
            if (owner.timer != null) {
                owner.timer.cancel();
                owner.timer = null;
            }
            owner.timer = new Timer();
            owner.countdownTask = new TimerStatusUpdater();
            owner.timer.schedule(owner.countdownTask, 0, 1000);
            Room room = owner.smartFox.getLastJoinedRoom();
            List<User> players = room.getPlayerList();

            // The new screen is stored both on the handler and in GameState.app, so later calls to
            // getTableView reach this screen.
            owner.tableScreen = new GameScreen(owner.game, "GameScreen");
            GameState.app.tableScreen = owner.tableScreen;
            PokerTable.mode = 3;
            // The owner's seatId and playerStatus are read here but used only in the code 1
            // branch.
            Integer seatId = roomOwner.getVariable("seatId").getIntValue();
            Integer playerStatus = roomOwner.getVariable("playerStatus").getIntValue();
            System.out.println("Code" + responseCode);
            // Any code other than 0 or 1 seats nobody, but every step after the two branches still
            // runs.
            if (responseCode == 0) {
                // The local player gets a seat with first argument 1 and flag false. The code 1
                // branch gives the owner 3 and true.
                new PlayerSeat(1,
                        owner.smartFox.getMySelf().getVariable("seatId").getIntValue(),
                        owner.smartFox.getMySelf(),
                        owner.smartFox.getMySelf().getVariable("playerStatus").getIntValue(), room,
                        false, owner.tableScreen.table.actionPanel);
                // Taking the local player out of players keeps the connected-player loop below
                // from seating them a second time.
                players.remove(owner.smartFox.getMySelf());
                // The "disconnect" value holds entries joined by "[o]". Each entry splits on "[x]"
                // (any one char in brackets) into full name, chips, seat id and player status. For
                // example, "Ann[s]500[s]4[s]2" gives name "Ann", chips 500, seat 4 and status 2.
                String disconnect = room.getVariable("disconnect").getStringValue();
                // Each entry needs at least four fields, and chips, seat and status must parse as
                // integers. An empty disconnect value splits into one empty string whose empty
                // name ends the loop, so no disconnected seat is made.
                String[] entries = disconnect.split("\\[o\\]");
                for (int i = 0; i < entries.length; i++) {
                    String entry = entries[i];
                    String fields[] = entry.split("\\[.\\]");
                    if (fields.length > 0) {
                        // The first entry with an empty name stops the loop, and no entry after it
                        // is read.
                        if (fields[0].isEmpty()) {
                            break;
                        }
                        String fullname = fields[0];
                        String chips = fields[1];
                        String seat = fields[2];
                        Integer status = Integer.parseInt(fields[3]);
                        owner.createOtherSeatViews(
                                owner.smartFox.getMySelf().getVariable("seatId").getIntValue(),
                                Integer.parseInt(seat), status, null, room, fullname,
                                Integer.parseInt(chips));
                    }
                }
                // Each remaining connected player is seated from their own seatId and playerStatus
                // user variables, relative to the local player's seat.
                for (int i = 0; i < players.size(); i++) {
                    User player = players.get(i);
                    Integer seatIdPlayer = player.getVariable("seatId").getIntValue();
                    Integer playerStatusPlayer = player.getVariable("playerStatus").getIntValue();
                    owner.createOwnerSeats(
                            owner.smartFox.getMySelf().getVariable("seatId").getIntValue(),
                            seatIdPlayer, playerStatusPlayer, player, room);
                }
                // createSeatsAfterRound runs after every player is placed and receives the local
                // seat and the room's gameStatus value.
                owner.createSeatsAfterRound(
                        owner.smartFox.getMySelf().getVariable("seatId").getIntValue(),
                        owner.smartFox.getLastJoinedRoom().getVariable("gameStatus")
                                .getIntValue(),
                        room);
            }

            if (responseCode == 1) {
                new PlayerSeat(3,
                        seatId, roomOwner, playerStatus, room, true,
                        owner.tableScreen.table.actionPanel);
                // The owner is removed from players for the same reason the local player is in the
                // code 0 branch.
                players.remove(roomOwner);
                String disconnect = room.getVariable("disconnect").getStringValue();
                String[] entries = disconnect.split("\\[o\\]");
                for (int i = 0; i < entries.length; i++) {
                    String entry = entries[i];
                    String fields[] = entry.split("\\[.\\]");
                    if (fields.length > 0) {
                        if (fields[0].isEmpty()) {
                            break;
                        }
                        String fullname = fields[0];
                        String chips = fields[1];
                        String seat = fields[2];
                        Integer status = Integer.parseInt(fields[3]);
                        // In this branch, disconnected players go through createPlayerSeatViews
                        // and connected ones through createPlayerSeats. The owner's seat is the
                        // reference instead of the local one.
                        owner.createPlayerSeatViews(
                                seatId, Integer.parseInt(seat), status, null, room,
                                fullname, Integer.parseInt(chips));
                    }
                }
                for (int i = 0; i < players.size(); i++) {
                    User player = players.get(i);
                    Integer seatIdPlayer = player.getVariable("seatId").getIntValue();
                    Integer playerStatusPlayer = player.getVariable("playerStatus").getIntValue();
                    owner.createPlayerSeats(seatId, seatIdPlayer, playerStatusPlayer, player, room);
                }
                // createEmptySeats gets the owner's seat and the room's gameStatus, matching
                // createSeatsAfterRound in the code 0 branch.
                owner.createEmptySeats(
                        seatId, owner.smartFox.getLastJoinedRoom().getVariable(
                                "gameStatus").getIntValue(),
                        room);
            }

            GameState.app.getTableView().showSeatPanels();
            // The pot label is set to the room's spectator count as text.
            owner.getTableView().potLabel.setText(room.getSpectatorCount() + "");
            // GameState.app.timer is cancelled but left set. The handler's timer is then replaced
            // a second time, so the timer started earlier in this task stops and a fresh
            // one-second updater starts here.
            if (GameState.app.timer != null) {
                GameState.app.timer.cancel();
            }
            if (owner.timer != null) {
                owner.timer.cancel();
                owner.timer = null;
            }
            owner.timer = new Timer();
            owner.countdownTask = new TimerStatusUpdater();
            owner.timer.schedule(owner.countdownTask, 0, 1000);
            // The top panel is emptied and gets a single label, "Game Id = " followed by the
            // room's "gambleId" string, placed at (5, 5).
            GameState.app.game.getAssets().topPanel.clearChildren();
            Label gameIdLabel = new Label("Game Id = "
                    + GameState.app.smartFox.getLastJoinedRoom().getVariable("gambleId").getStringValue(),
                    owner.game.getAssets().roomNameStyle);
            GameState.app.game.getAssets().topPanel.add(gameIdLabel);
            GameState.app.game.getAssets().topPanel.setX(5);
            GameState.app.game.getAssets().topPanel.setY(5);
            GameState.ready = false;
            GameState.app.game.getAssets().endGameSound.play();
            params.getInt("responseCode");
            // tableScreen was assigned a new GameScreen above, so on this path the table is always
            // reset before results are drawn.
            if (owner.tableScreen != null) {
                owner.getTableView().resetTable();
            }
            try {
                // Each result entry gets its own SeatResultView, and every seat not at status 6 is
                // set to -2. Unlike the game-end handling, a failure here is written to
                // FileLogger.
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
                FileLogger.logger.print(e.toString());
            }

            // The back button is added and the screen switched last, so the screen appears only
            // after seats and results are in place.
            owner.getTableView().addActor(GameState.app.game.getAssets().backButton);
            owner.game.setScreen(owner.tableScreen);
        }
    }
}
