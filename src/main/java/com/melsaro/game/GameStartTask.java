/*
 * Applies the start of a game to the table: it clears the ready flag, sets PokerTable.mode to 2
 * and builds a label with the room's gambleId for the top panel. When the local player's status is
 * not 4, the panel is pinned at (5, 5), and seats are marked with status 4 from the room's
 * disconnect data and from other users' status. Seats still unready are then reset to 0, and the
 * local player gets a warning and a round reset unless their own status is 3. When the local
 * status is 4, the panel is placed near the top centre and passed to TableLayout.slideInStatus.
 */
package com.melsaro.game;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.a.game.FileLogger;
import com.melsaro.dialog.ErrorDialog;
import com.melsaro.hud.layout.TableLayout;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;

import java.util.Map;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

class GameStartTask implements Runnable {
	final PokerTable panel;

	GameStartTask(final PokerTable pokerPanel) {
		this.panel = pokerPanel;
	}

	@Override
	public void run() {
		FileLogger.logger.print("RunGame");
		GameState.ready = false;
		PokerTable.mode = 2;
		final Label msg = new Label("Game Id = "
				+ GameState.app.smartFox.getLastJoinedRoom()
				.getVariable("gambleId").getStringValue(),
				GameState.app.game.getAssets().roomNameStyle);
		if (GameState.app.smartFox.getMySelf().getVariable(
				"playerStatus").getIntValue() != 4) {
			GameState.app.game.getAssets().topPanel.clearChildren();
			FileLogger.logger.print("Run Game");
			GameState.app.game.getAssets().topPanel.add(msg).padLeft(5.0f)
			.padRight(5.0f).padTop(5.0f).padBottom(5.0f);
			GameState.app.game.getAssets().topPanel.setX(5.0f);
			GameState.app.game.getAssets().topPanel.setY(5.0f);
			final Room lastRoom = GameState.app.smartFox
					.getLastJoinedRoom();
			String disconnect = lastRoom.getVariable("disconnect")
					.getStringValue();
			// The "disconnect" variable holds records split by "[o]", and each record's fields are
			// split by any one character in brackets. Example: "7[x]u[x]3[x]1[o]" gives the fields
			// 7, u, 3 and 1, so seat 3 gets status 4.
			final String[] disconnectArray = disconnect.split("\\[o\\]");
			FileLogger.logger.printInt(PokerTable.mode);
			for (int i = 0; i < disconnectArray.length; ++i) {
				disconnect = disconnectArray[i];
				final String[] disconnectArrayInLoop = disconnect
						.split("\\[.\\]");
				if (disconnectArrayInLoop.length > 0) {
					// An empty first field ends parsing, so an empty variable yields one empty
					// record and stops at once. Each other record needs four fields, with the seat
					// id third.
					if (disconnectArrayInLoop[0].isEmpty()) {
						break;
					}
					final String userId = disconnectArrayInLoop[0];
					final String username = disconnectArrayInLoop[1];
					final String seatId = disconnectArrayInLoop[2];
					final Integer playerStatus = Integer
							.valueOf(Integer
									.parseInt(disconnectArrayInLoop[3]));
					final PlayerSeat currentSeat = GameState
							.getSeat(Integer.parseInt(seatId));
					currentSeat.updateStatus(4);
				}
			}
			for (final Map.Entry<Integer, PlayerSeat> kvp : GameState.seatsByIndex
					.entrySet()) {
				final int userSeatId = kvp.getKey();
				final PlayerSeat currentSeat = kvp.getValue();
				// Any other user on this seat whose playerStatus is 4 also marks the seat 4.
				for (int j = 0; j < lastRoom.getPlayerList().size(); ++j) {
					final User user = lastRoom.getPlayerList()
							.get(j);
					if (user.getVariable("seatId").getIntValue() == currentSeat
							.getSeatId()
							&& user.getVariable("playerStatus")
							.getIntValue() == 4 && !user.isItMe()) {
						currentSeat.updateStatus(4);
					}
				}
				// Seats whose status is nonzero and below 3, or is 7, are reset to 0.
				if ((currentSeat.getPlayerStatus() < 3 || currentSeat
						.getPlayerStatus() == 7)
						&& currentSeat.getPlayerStatus() != 0) {
					if (GameState.app.smartFox.getMySelf()
							.getVariable("playerStatus").getIntValue() != 3) {
						this.panel.removeActorIfPresent("readyButton",
								GameState.app.game.getAssets().readyButton);
						this.panel.removeActorIfPresent(
								"standupButton",
								GameState.app.game.getAssets().standupButton);
						// The previous dialog is hidden first. This can repeat once per matching
						// seat, and each pass replaces the stored dialog.
						if (GameState.app.game.getAssets().dialog != null) {
							GameState.app.game.getAssets().dialog.hide();
						}
						GameState.app.game.getAssets().dialog = new ErrorDialog(
								"Mời bạn đứng lên do chưa sẵn sàng",
								false, false, null)
						.show(this.panel.getStage());
						GameState.resetRound();
					}
					currentSeat.updateStatus(0);
				}
			}
			FileLogger.logger.printObject(GameState.app.smartFox
					.getMySelf().getVariable("playerStatus")
					.getIntValue());
		} else {
			FileLogger.logger.print("None");
			GameState.app.game.getAssets().topPanel.clearChildren();
			GameState.app.game.getAssets().topPanel.add(msg).padLeft(5.0f)
			.padRight(5.0f).padTop(5.0f).padBottom(5.0f);
			// Centres a width of 1.5 deck widths plus 20. With screen width 800 and deckWidth 60:
			// x = 400 − (90 + 20) / 2 = 345.
			GameState.app.game.getAssets().topPanel
			.setX((int) (ScreenScale.screenWidth / 2.0f - (3.0f
					* GameState.app.game.getAssets().deckWidth / 2.0f + 20.0f) / 2.0f));
			GameState.app.game.getAssets().topPanel.setY(ScreenScale.screenHeight);
			TableLayout.slideInStatus(GameState.app.tableScreen);
		}
	}
}
