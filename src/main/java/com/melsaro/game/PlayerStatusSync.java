package com.melsaro.game;

import com.a.game.FileLogger;
import com.melsaro.ui.AppState;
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
		// The new-game sound plays when my status is 3, a table is open and ready is false. Any
		// other case clears ready.
		if (AppState.app.smartFox
				.getMySelf().getVariable(
						"playerStatus").getIntValue() == 3
						&& AppState.app.currentTable != null && !AppState.ready) {
			FileLogger.logger.print("New Game");
			try {
				AppState.app.resources.get().newGameSound.play();
			} catch (Exception ex) {
			}
		}
		else
		{
			AppState.ready = false;
		}
		for (final Map.Entry<Integer, PlayerSeat> kvp : AppState.seatsByIndex
				.entrySet()) {
			final int userSeatId = kvp.getKey();
			final PlayerSeat currentSeat = kvp.getValue();
			final List<User> playerList = AppState.app.smartFox
					.getLastJoinedRoom().getPlayerList();
			// Seats at status 0 are left at 0 and are not matched against the room's users.
			if (currentSeat.getPlayerStatus() == 0) {
				currentSeat.updateStatus(0);
			} else {
				// Every user on this seat updates it in turn, so the last match wins.
				for (int i = 0; i < playerList.size(); ++i) {
					final User user = playerList.get(i);
					if (user.getVariable("seatId").getIntValue() == currentSeat
							.getSeatId()) {
						currentSeat.setUser(user);
						currentSeat.updateStatus(user.getVariable(
								"playerStatus").getIntValue());
						// Only my own seat with status in [2, 3) gets the ready button and clears
						// busy.
						if (user.isItMe()
								&& currentSeat.getPlayerStatus() < 3
								&& currentSeat.getPlayerStatus() >= 2) {
							this.panel.addActorIfAbsent("readyButton",
									AppState.app.resources.get().readyButton);
							AppState.busy = false;
						}
					}
				}
				// Statuses -2 and 6 from the room are reset to 0.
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
