/*
 * Handles a server game-state event by building a new table screen, seating players from room and
 * user variables, and queueing the local hand for display. State is shared through SmartFoxHandler
 * (tableScreen, timer, countdownTask) and the statics GameState, PokerTable.mode and the assets.
 * PlayerSeat needs tableScreen.table.actionPanel, so the screen is created before any seat. Card
 * tasks are posted for later and reach the table through this handler's owner. Disconnected
 * players come from the room's "disconnect" string, connected ones from the room's player list.
 */
package app.events;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.framework.core.settings.ScreenScale;
import com.melsaro.screens.GameScreen;
import com.melsaro.game.PokerTable;
import com.melsaro.tasks.TimerStatusUpdater;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerSeat;
import com.smartfoxserver.v2.entities.data.ISFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.List;
import java.util.Timer;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

/**
 * Rebuilds the table screen from the event's "params". A responseCode of 0 seats the local player,
 * 1 seats the room owner's view, and anything else goes to handleGameError. Every path then
 * shows the table screen and restarts the one-second status timer.
 */
class GameStateHandler implements Runnable
{
	private final BaseEvent event;
	final SmartFoxHandler owner;

	GameStateHandler(final SmartFoxHandler owner, final BaseEvent event) {
		this.owner = owner;
		this.event = event;
	}

	@Override
	public void run() {
		final SFSObject params = (SFSObject)this.event.getArguments().get("params");
		final int ownerId = this.owner.smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
		final User owner = this.owner.smartFox.getUserManager().getUserById(ownerId);
		// The new GameScreen replaces any earlier one and is published to GameState before seats
		// are built.
		this.owner.tableScreen = new GameScreen(this.owner.game, "GameScreen");
		GameState.app.tableScreen = this.owner.tableScreen;
		PokerTable.mode = 2;
		final Room lastRoom = this.owner.smartFox.getLastJoinedRoom();
		final List<User> userList = lastRoom.getPlayerList();
		// ownerSeat stays null when the owner user or its seatId cannot be read; any failure in
		// this block is ignored.
		Integer ownerSeat = null;
		try {
			ownerSeat = owner.getVariable("seatId").getIntValue();
			owner.getVariable("playerStatus").getIntValue();
		}
		catch (Exception ignored) {}
		// A responseCode that cannot be read stays 0, which takes the seating branch.
		int responseCode = 0;
		try {
			responseCode = params.getInt("responseCode");
		}
		catch (Exception ignored) {}
		final Label gameIdLbl = new Label("Game Id = " + GameState.app.smartFox.getLastJoinedRoom().getVariable("gambleId").getStringValue(), this.owner.game.getAssets().roomNameStyle);
		if (responseCode == 0) {
			final String done = params.getUtfString("done");
			final int specialCard = params.getInt("specialCard");
			final int leftButton = params.getInt("leftButton");
			final int standButton = params.getInt("standButton");
			final ISFSArray cards = params.getSFSArray("cards");
			final String special = params.getUtfString("special");
			PokerTable.mode = 2;
			// done is compared as the string "true": a finished hand goes to CardTrayTask,
			// otherwise CardDealTask deals it for arranging.
			if (done.equals("true")) {
				// With special "mb", specialCard 0 to 5 picks a banner text; any other code leaves
				// the label empty.
				if (special.equals("mb")) {
					final Label.LabelStyle style = new Label.LabelStyle(GameState.app.game.getAssets().chatFieldFont,Color.RED);
					final Skin skin = this.owner.game.getAssets().getSkin();
					style.background = skin.getDrawable("contentJ3");
					String specialName = "";
					switch (specialCard)
					{
						case 0:specialName+="tri-flush";
							break;
						case 1:specialName+="tri-straight";
							break;
						case 2:specialName+="full straight";
							break;
						case 3:specialName+="12 same color cards";
							break;
						case 4:specialName+="13 same color cards";
							break;
						case 5:specialName+="6 pairs";
							break;
					}
					this.owner.getTableView().messageLabel = new Label(specialName, style);
					// Centres the label horizontally and 30 above the vertical middle: a 1280 by
					// 720 screen and a 200 by 40 label give x 540 and y 370.
					this.owner.getTableView().messageLabel.setBounds(ScreenScale.screenWidth / 2.0f - this.owner.getTableView().messageLabel.getWidth() / 2.0f, ScreenScale.screenHeight / 2.0f -
							this.owner.getTableView().messageLabel.getHeight() / 2.0f + 30.0f, this.owner.getTableView().messageLabel.getWidth(), this.owner.getTableView().messageLabel.getHeight());
					this.owner.getTableView().messageLabel.setName("mb");
					// 1 is libGDX's Align.center.
					this.owner.getTableView().messageLabel.setAlignment(1);
					this.owner.getTableView().addActor(this.owner.getTableView().messageLabel);
					GameState.app.game.getAssets().maubinhSound.play();
				}
				else {
					GameState.app.game.getAssets().doneSound.play();
				}
				if (leftButton == 1) {
					this.owner.getTableView().addActor(GameState.app.game.getAssets().backButton);
				}
				if (standButton == 1) {
					this.owner.getTableView().addActor(GameState.app.game.getAssets().standupButton);
				}
				// The local seat gets the flag true only when the owner's seat equals the local
				// seatId.
				if (ownerSeat == this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue()) {
					new PlayerSeat(1, this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), this.owner.smartFox
							.getMySelf(), this.owner.smartFox.getMySelf().getVariable("playerStatus").getIntValue(), lastRoom, true, this.owner.tableScreen.table.actionPanel);
				}
				else {
					new PlayerSeat(1, this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), this.owner.smartFox
							.getMySelf(), this.owner.smartFox.getMySelf().getVariable("playerStatus").getIntValue(), lastRoom, false, this.owner.tableScreen.table.actionPanel);
				}
				// After removing the local user, userList holds only the other players seated
				// below.
				userList.remove(this.owner.smartFox.getMySelf());
				// entries are separated by "[o]", their fields by a single bracketed character
				final String[] disconnected = lastRoom.getVariable("disconnect").getStringValue().split("\\[o\\]");
				for (int j = 0; j < disconnected.length; ++j) {
					// For example "n1[a]500[a]3[a]1[o]n2[a]0[a]5[a]3" gives two entries, and the
					// first splits into name n1, token 500, seat 3 and status 1. An empty variable
					// yields one empty entry, which the isEmpty check stops.
					final String[] parts = disconnected[j].split("\\[.\\]");
					if (parts.length > 0) {
						if (parts[0].isEmpty()) {
							break;
						}
						final String name = parts[0];
						final String token = parts[1];
						final String seat = parts[2];
						Integer status = Integer.parseInt(parts[3]);
						// Only this branch shows status 3 as 4; the branch below passes status
						// unchanged.
						if (status == 3) {
							status = 4;
						}
						this.owner.createOtherSeatViews(this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), Integer.parseInt(seat), status, null, lastRoom, name, Integer.parseInt(token));
					}
				}
				// Each remaining player is placed relative to the local seatId, using their own
				// seatId and playerStatus variables.
				for (int i = 0; i < userList.size(); ++i) {
					final User anotherUser = userList.get(i);
					final Integer otherUserSeatId = anotherUser.getVariable("seatId").getIntValue();
					final Integer otherUserStatus = anotherUser.getVariable("playerStatus").getIntValue();
					this.owner.createOwnerSeats(this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), otherUserSeatId, otherUserStatus, anotherUser, lastRoom);
				}
				// Runs after the occupied seats are made, with the room's gameStatus.
				this.owner.createSeatsAfterRound(this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), this.owner.smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue(), lastRoom);
				GameState.app.getTableView().showSeatPanels();
				// The pot label shows the room's spectator count here.
				this.owner.getTableView().potLabel.setText("" + lastRoom.getSpectatorCount());
				this.owner.game.getAssets().topPanel.add(gameIdLbl).padLeft(5.0f).padRight(5.0f).padTop(5.0f).padBottom(5.0f);
				// x = centre - (1.5 * deckWidth + 20) / 2. For example, width 800 and spacing
				// 100 give 400 - 85 = 315. This branch truncates to int and does not clear the
				// header first, while the branch below does both the other way.
				GameState.app.game.getAssets().topPanel.setX((int)(ScreenScale.screenWidth / 2.0f - (3.0f * GameState.app.game.getAssets().deckWidth / 2.0f + 20.0f) / 2.0f));
				GameState.app.game.getAssets().topPanel.setY(ScreenScale.screenHeight - 30.0f);
				// postRunnable queues the task for a later frame on the render thread, so it runs
				// after this method has built the seats and the header.
				Gdx.app.postRunnable(new CardTrayTask(this, cards));
			}
			else {
				// Same seat and header setup as the done branch, except that status passes
				// unchanged, the header is cleared first and the cards go to CardDealTask with
				// specialCard.
				if (leftButton == 1) {
					this.owner.getTableView().addActor(GameState.app.game.getAssets().backButton);
				}
				if (standButton == 1) {
					this.owner.getTableView().addActor(GameState.app.game.getAssets().standupButton);
				}
				if (ownerSeat == this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue()) {
					new PlayerSeat(1, this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), this.owner.smartFox
							.getMySelf(), this.owner.smartFox.getMySelf().getVariable("playerStatus").getIntValue(), lastRoom, true, this.owner.tableScreen.table.actionPanel);
				}
				else {
					new PlayerSeat(1, this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), this.owner.smartFox
							.getMySelf(), this.owner.smartFox.getMySelf().getVariable("playerStatus").getIntValue(), lastRoom, false, this.owner.tableScreen.table.actionPanel);
				}
				userList.remove(this.owner.smartFox.getMySelf());
				final String[] disconnected = lastRoom.getVariable("disconnect").getStringValue().split("\\[o\\]");
				for (int j = 0; j < disconnected.length; ++j) {
					final String[] parts = disconnected[j].split("\\[.\\]");
					if (parts.length > 0) {
						if (parts[0].isEmpty()) {
							break;
						}
						final String name = parts[0];
						final String token = parts[1];
						final String seat = parts[2];
						final Integer status = Integer.parseInt(parts[3]);
						this.owner.createOtherSeatViews(this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), Integer.parseInt(seat), status, null, lastRoom, name, Integer.parseInt(token));
					}
				}
				for (int i = 0; i < userList.size(); ++i) {
					final User anotherUser = userList.get(i);
					final Integer otherUserSeatId = anotherUser.getVariable("seatId").getIntValue();
					final Integer otherUserStatus = anotherUser.getVariable("playerStatus").getIntValue();
					this.owner.createOwnerSeats(this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), otherUserSeatId, otherUserStatus, anotherUser, lastRoom);
				}
				this.owner.createSeatsAfterRound(this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue(), this.owner.smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue(), lastRoom);
				GameState.app.getTableView().showSeatPanels();
				this.owner.getTableView().potLabel.setText("" + lastRoom.getSpectatorCount());
				this.owner.game.getAssets().topPanel.clearChildren();
				this.owner.game.getAssets().topPanel.add(gameIdLbl).padLeft(5.0f).padRight(5.0f).padTop(5.0f).padBottom(5.0f);
				GameState.app.game.getAssets().topPanel.setX(ScreenScale.screenWidth / 2.0f - (3.0f * GameState.app.game.getAssets().deckWidth / 2.0f + 20.0f) / 2.0f);
				GameState.app.game.getAssets().topPanel.setY(ScreenScale.screenHeight - 30.0f);
				Gdx.app.postRunnable(new CardDealTask(this, cards, specialCard));
			}
			// Checked after either branch: leftButton 0 shows the run image on the local seat,
			// otherwise standButton 0 shows the up image, so at most one appears.
			if (leftButton == 0) {
				GameState.getSeat(this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue()).showRunImage();
			}
			else if (standButton == 0) {
				GameState.getSeat(this.owner.smartFox.getMySelf().getVariable("seatId").getIntValue()).showUpImage();
			}
		}
		else if (responseCode == 1) {
			this.owner.getTableView().addActor(GameState.app.game.getAssets().backButton);
			final int ownerId2 = this.owner.smartFox.getLastJoinedRoom().getVariable("owner").getIntValue();
			PokerTable.mode = 2;
			final Room lastRoom2 = this.owner.smartFox.getLastJoinedRoom();
			final List<User> userList2 = lastRoom2.getPlayerList();
			// Seat 1 is the reference seat while no owner's seat is found.
			Integer ownerSeatId = 1;
			User owner2 = this.owner.smartFox.getUserManager().getUserById(ownerId2);
			final String[] disconnected = lastRoom2.getVariable("disconnect").getStringValue().split("\\[o\\]");
			boolean seatOneFound = false;
			User anotherUser2 = null;
			try {
				// Any failure reading owner2's seat or status, a null owner2 included, moves to
				// the catch.
				ownerSeatId = owner2.getVariable("seatId").getIntValue();
				final Integer ownerStatus = owner2.getVariable("playerStatus").getIntValue();
				new PlayerSeat(3, ownerSeatId, owner2, ownerStatus, lastRoom2, true, this.owner.tableScreen.table.actionPanel);
			}
			catch (Exception ex) {
				// the owner is gone: seat 1 is taken from the disconnected entries, else from the players
				for (int k = 0; k < disconnected.length; ++k) {
					final String[] parts = disconnected[k].split("\\[.\\]");
					if (parts.length > 0) {
						if (parts[0].isEmpty()) {
							break;
						}
						final String name = parts[0];
						final String token = parts[1];
						final String seat = parts[2];
						final Integer status = Integer.parseInt(parts[3]);
						if (seat.equals("1")) {
							seatOneFound = true;
							// A disconnected seat 1 is built from its name and token, with no
							// User.
							new PlayerSeat(3, Integer.parseInt(seat), status, lastRoom2, true, this.owner.tableScreen.table.actionPanel, name, Integer.parseInt(token));
							ownerSeatId = Integer.parseInt(seat);
							break;
						}
					}
				}
				// This loop never breaks, so the last player found on seat 1 becomes owner2.
				if (!seatOneFound) {
					for (int k = 0; k < userList2.size(); ++k) {
						anotherUser2 = userList2.get(k);
						final int playerSeatId = anotherUser2.getVariable("seatId").getIntValue();
						if (playerSeatId == 1) {
							final Integer playerStatus = anotherUser2.getVariable("playerStatus").getIntValue();
							new PlayerSeat(3, playerSeatId, playerStatus, lastRoom2, true, this.owner.tableScreen.table.actionPanel, anotherUser2.getVariable("fullname").getStringValue(), anotherUser2.getVariable("currentToken").getIntValue());
							ownerSeatId = playerSeatId;
							owner2 = anotherUser2;
						}
					}
				}
			}
			// Every disconnected entry off ownerSeatId gets a view. anotherUser2 is still null
			// unless the player scan above read a player, and then it holds the last one read.
			for (int k = 0; k < disconnected.length; ++k) {
				final String[] parts = disconnected[k].split("\\[.\\]");
				if (parts.length > 0) {
					if (parts[0].isEmpty()) {
						break;
					}
					final String name = parts[0];
					final String token = parts[1];
					final String seat = parts[2];
					final Integer status = Integer.parseInt(parts[3]);
					if (Integer.parseInt(seat) != ownerSeatId) {
						this.owner.createPlayerSeatViews(ownerSeatId, Integer.parseInt(seat), status, anotherUser2, lastRoom2, name, Integer.parseInt(token));
					}
				}
			}
			// Removing owner2 keeps the owner, or the seat-1 player chosen above, from being
			// seated twice.
			userList2.remove(owner2);
			for (int i = 0; i < userList2.size(); ++i) {
				anotherUser2 = userList2.get(i);
				final int otherUserSeatId = anotherUser2.getVariable("seatId").getIntValue();
				Integer otherUserStatus = anotherUser2.getVariable("playerStatus").getIntValue();
				this.owner.createPlayerSeats(ownerSeatId, otherUserSeatId, otherUserStatus, anotherUser2, lastRoom2);
			}
			// Remaining seats are made from the room's gameStatus after the occupied ones.
			this.owner.createEmptySeats(ownerSeatId, this.owner.smartFox.getLastJoinedRoom().getVariable("gameStatus").getIntValue(), lastRoom2);
			GameState.app.getTableView().showSeatPanels();
			this.owner.getTableView().potLabel.setText("" + lastRoom2.getSpectatorCount());
			this.owner.game.getAssets().topPanel.add(gameIdLbl).padLeft(5.0f).padRight(5.0f).padTop(5.0f).padBottom(5.0f);
			this.owner.game.getAssets().topPanel.add(gameIdLbl).padLeft(5.0f).padRight(5.0f).padTop(5.0f).padBottom(5.0f);
			// This view pins the header at (5, 5) instead of the centred top spot used for
			// responseCode 0.
			this.owner.game.getAssets().topPanel.setX(5.0f);
			this.owner.game.getAssets().topPanel.setY(5.0f);
		}
		else {
			// Other codes go to handleGameError, tagged "onResendCards" and given the raw params.
			this.owner.handleGameError("onResendCards", responseCode, params);
		}
		// Every branch, the error one included, ends by showing the table screen.
		this.owner.game.setScreen(this.owner.tableScreen);
		// Cancelling the old Timer first leaves a single status updater running.
		if (this.owner.timer != null) {
			this.owner.timer.cancel();
			this.owner.timer = null;
		}
		this.owner.timer = new Timer();
		this.owner.countdownTask = new TimerStatusUpdater();
		// With delay 0 and period 1000 ms, the first update runs at once on the Timer's own
		// thread, then once a second.
		this.owner.timer.schedule(this.owner.countdownTask, 0L, 1000L);

	}
}
