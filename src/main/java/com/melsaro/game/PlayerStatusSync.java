/*
 * Syncs every seat with the last joined room's player list. A new-game sound plays when the local
 * player's status is 3, a table screen exists and GameState.ready is false; otherwise ready is
 * cleared. Each occupied seat takes its user and its status from the room user with the same
 * seatId.
 */
package com.melsaro.game;

import com.a.game.FileLogger;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;

import java.util.List;
import java.util.Map;

import sfs2x.client.entities.User;

class PlayerStatusSync implements Runnable {
	final PokerTable panel;

	PlayerStatusSync(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public void run() {
		if (GameState.app.smartFox
				.getMySelf().getVariable(
						"playerStatus").getIntValue() == 3
						&& GameState.app.tableScreen != null && !GameState.ready) {
			FileLogger.logger.print("New Game");
			try {
				GameState.app.game.getAssets().newGameSound.play();
			} catch (Exception ex) {
			}
		}
		else
		{
			GameState.ready = false;
		}
		for (final Map.Entry<Integer, PlayerSeat> kvp : GameState.seatsByIndex
				.entrySet()) {
			final int userSeatId = kvp.getKey();
			final PlayerSeat currentSeat = kvp.getValue();
			final List<User> playerList = GameState.app.smartFox
					.getLastJoinedRoom().getPlayerList();
			// Empty seats get status 0 again, without a user lookup.
			if (currentSeat.getPlayerStatus() == 0) {
				currentSeat.updateStatus(0);
			} else {
				for (int i = 0; i < playerList.size(); ++i) {
					final User user = playerList.get(i);
					if (user.getVariable("seatId").getIntValue() == currentSeat
							.getSeatId()) {
						currentSeat.setUser(user);
						currentSeat.updateStatus(user.getVariable(
								"playerStatus").getIntValue());
						// Only the local player, at a status of at least 2 and below 3, gets the
						// ready button (added once), and busy is cleared.
						if (user.isItMe()
								&& currentSeat.getPlayerStatus() < 3
								&& currentSeat.getPlayerStatus() >= 2) {
							this.panel.addActorIfAbsent("readyButton",
									GameState.app.game.getAssets().readyButton);
							GameState.busy = false;
						}
					}
				}
				// Statuses -2 and 6 left after the sync become 0.
				if (currentSeat.getPlayerStatus() == -2) {
					currentSeat.updateStatus(0);
				}
				if (currentSeat.getPlayerStatus() == 6) {
					currentSeat.updateStatus(0);
				}
			}
		}
	}
}
