/*
 * Draws and updates one seat at a card table as a scene2d actor group. The group holds an
 * open-seat image or an avatar, a frame image, name and chip labels, a status badge, corner
 * markers, a kick button and a star countdown. updateStatus drives nearly all changes: it keeps
 * the previous status, then picks removals and additions by the static PokerTable.mode, the new
 * status and the old one, and finally restores the crown. Children are found by actor name, so
 * each image needs its name set before it goes through addIfAbsent or removeIfPresent. The seat
 * shares GameState fields (seatsByIndex, kickSeat, playerTwo, currentSeat, crownSeatId) with other
 * seats, and it reads player data from the server user variables fullname, currentToken, avatar,
 * seatId and playerStatus.
 */
package com.melsaro.ui;

import com.a.game.Console;
import com.a.game.GameConstants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.framework.core.settings.ScreenScale;
import com.framework.core.ui.DialogFlags;
import com.melsaro.game.PokerTable;

import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;

public class PlayerSeat extends DialogFlags {
	/**
	 * Read only by the crown restore at the end of updateStatus. Mode 3 sets it on a 3 to -2
	 * transition, and each mode 0 update clears it.
	 */
	private boolean crownBlocked;
	/**
	 * The open-seat picture, named avatarEmpty and kept at child index 0 while nobody sits here.
	 * showEmptySeat frees its texture before replacing it.
	 */
	public Image emptySeatImage;
	/**
	 * Each marker gets a fresh Texture whenever it is shown, and it is later removed by name
	 * lookup. layoutImage is the frame that the corner markers and badges measure against, so they
	 * need it to be non-null.
	 */
	public Image avatar, crownImage, kickImage, up, statusImage, run, upbai,
			layoutImage;
	/**
	 * The red label built by showMauBinhLabel under the name bao. Most status transitions remove
	 * it.
	 */
	public Label baoLabel;
	/**
	 * Display name. updateName and updateNameWithStatus refresh it from the fullname variable when
	 * a user is set, and otherwise keep this value.
	 */
	public String userName = "";
	/**
	 * Set by positionKickButton and cleared by clearKick. While it is set, refreshState takes its
	 * clearing branch, so repeated calls switch the button on and off.
	 */
	public boolean kickShown = false;
	/**
	 * Field initializers run before either constructor body, so GameState.app and its assets must
	 * exist before any seat is built.
	 */
	public Label fullname = new Label("", GameState.app.game.getAssets().nameLabelStyle);
	public Label inHand = new Label("", GameState.app.game.getAssets().nameLabelStyle);
	/**
	 * Chip text shown by updateChips and used by getDisplayChips. It holds either formatted chips
	 * or an empty string.
	 */
	public String currentInHand = "";
	/**
	 * The status applied last. The value -2 means no layout has been built yet, so the first
	 * updateStatus takes the pre -2 branches.
	 */
	public int indexStatus = -2;
	/**
	 * Server seat number. repositionInfo also uses it as the name of a table child.
	 */
	int seatId = -1;
	/**
	 * Screen position from 1 to 4, which selects the coordinate set in every placement method.
	 */
	public int indexScreen = -1;
	/**
	 * A file name under resourceDir. When it is empty, createAvatar skips loading the avatar
	 * texture.
	 */
	public String avatarName = "img1.png";
	public User user = null;
	public boolean hasCrown = false;
	/**
	 * Cleared whenever the status becomes 0. While it is set, refreshState never offers a kick
	 * button for this seat.
	 */
	public boolean isWaitingJoinRoom = false;
	/**
	 * Added as the last child in both constructors and hidden until showCountdown runs.
	 */
	public StarField countdown = new StarField();
	/**
	 * Supplies the owner variable for refreshState and the capacity for shiftSeats.
	 */
	private Room room;
	/**
	 * Supplies the tray height for the wide layout and the named actors that repositionInfo aligns
	 * against.
	 */
	private PokerTable table;

	/**
	 * Builds a seat from a name and a chip count, without a server user. indexStatus is stored
	 * before updateStatus runs, so the first update sees pre equal to status. For example, in mode
	 * 0 with status 1 it takes the 1 to 1 path: frame, avatar, name, chips, return animation and
	 * buy-in badge.
	 */
	public PlayerSeat(int indexScreen, int seatIndex, int indexStatus, Room room,
			boolean hasCrown, PokerTable table, String userName, int chips) {
		countdown.setX(0);
		countdown.setY(0);
		countdown.setVisible(false);
		this.indexScreen = indexScreen;
		this.room = room;
		this.hasCrown = hasCrown;
		this.table = table;
		this.userName = userName;
		// setChips on the next line replaces this raw number with the formatted text.
		this.currentInHand = String.valueOf(chips);
		setChips(GameState.app.game.getAssets().formatNumber(GameConstants.numberFormat, chips));
		this.seatId = seatIndex;
		// If reading the avatar variable fails, the catch falls back to img1.png.
		try {
			this.avatarName = user.getVariable("avatar").getStringValue();
		} catch (Exception e) {
			this.avatarName = "img1.png";
		}
		// This must be set before updateStatus so that pre and status match on the first call.
		this.indexStatus = indexStatus;
		// createAvatar needs avatarName settled first, and it also sets the seat size that later
		// centring uses.
		createAvatar();
		// Gives the group an actor name of user plus the seat index, for example user3.
		setName("user" + seatIndex);
		// The seat registers itself in GameState.seatsByIndex under seatIndex.
		GameState.seatsByIndex.put(seatIndex, this);
		// Without touchable enabled, the listener added below would get no input.
		setTouchable(Touchable.enabled);
		placeAtSeat(indexScreen, indexStatus);
		this.updateStatus(indexStatus);
		this.fullname.setAlignment(1);
		this.fullname.setName("fullname");
		this.inHand.setAlignment(1);
		this.inHand.setName("inHand");
		this.addListener(new PanelActivateListener(this));
		addActor(countdown);
	}

	/**
	 * Builds a seat from a server User. The int argument is the registry key and also the seatId
	 * used when user is null. With a user, seatId, chips, avatar and the previous status come
	 * from the user's variables.
	 */
	public PlayerSeat(int indexScreen, int seatIndex, User user, int indexStatus,
			Room room, boolean hasCrown, PokerTable table) {
		countdown.setX(0);
		countdown.setY(0);
		countdown.setVisible(false);
		this.user = user;
		this.indexScreen = indexScreen;
		this.room = room;
		this.hasCrown = hasCrown;
		this.table = table;
		if (this.user != null) {
			this.userName = this.user.getVariable("fullname").getStringValue();
			setChips(GameState.app.game.getAssets().formatNumber(GameConstants.numberFormat,
					(float) this.user.getVariable("currentToken").getIntValue()));
			this.seatId = this.user.getVariable("seatId").getIntValue();
			this.avatarName = this.user.getVariable("avatar").getStringValue();
			// Because the previous status comes from the server, the first updateStatus may go
			// down a transition branch rather than a first-layout branch.
			this.indexStatus = this.user.getVariable("playerStatus").getIntValue();

		} else {
			// indexStatus stays -2 in this case, so the first updateStatus builds the seat through
			// the pre -2 branches.
			this.seatId = seatIndex;

		}
		createAvatar();
		GameState.seatsByIndex.put(seatIndex, this);
		setTouchable(Touchable.enabled);
		// Placement uses the indexStatus argument, not the status read from the user.
		placeAtSeat(indexScreen, indexStatus);
		this.updateStatus(indexStatus);
		this.fullname.setAlignment(1);
		this.fullname.setName("fullname");
		this.inHand.setAlignment(1);
		this.inHand.setName("inHand");
		this.addListener(new PanelTouchListener(this));
		addActor(countdown);

	}

	private void prepareSeat() {

	}

	/**
	 * A new kick image is made on each call and named kick so that removeIfPresent can match it.
	 * positionKickButton adds it to the group; this method does not.
	 */
	private void addKickButton() {
		kickImage = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/kick.png"));
		kickImage.setName("kick");
		kickImage.addListener(new KickUserListener(this));
	}

	/**
	 * Replaces any earlier upBai image. The new one sits 20 left of the seat at one third of its
	 * height; a 150-high seat puts it at y 50.
	 */
	private void showUpBai() {
		removeIfPresent("upBai", upbai);
		upbai = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/upbai.png"));
		upbai.setX(-20);
		upbai.setY(getHeight() / 3);
		upbai.setName("upBai");
		addIfAbsent("upBai", upbai);
	}

	/**
	 * Places the kick image around the seat by table mode and screen index. Modes 0 and 1 share
	 * the same offsets. Screen 1, or any other mode, leaves the new image at its default origin,
	 * and it is still added at the end.
	 */
	private void positionKickButton() {
		kickShown = true;
		switch (PokerTable.mode) {
		case 0: {
			switch (indexScreen) {
			case 2:
				// Example: a 200-wide seat and a 40-wide button give x 80, centred, with y 10
				// above the top. The int cast keeps coordinates on whole pixels.
				kickImage.setX((int) (getWidth() / 2 - kickImage.getWidth() / 2));
				kickImage.setY(getHeight() + 10);
				break;

			case 3:
				kickImage.setX(getWidth() + 10);
				kickImage.setY((int) (getHeight() / 2 - kickImage.getHeight() / 2));
				break;

			case 4:

				kickImage.setX((int) (getWidth() / 2 - kickImage.getWidth() / 2));
				kickImage.setY(getHeight() + 10);

				break;

			}

			break;
		}
		case 1: {
			switch (indexScreen) {
			case 2:
				kickImage.setX((int) (getWidth() / 2 - kickImage.getWidth() / 2));
				kickImage.setY(getHeight() + 10);
				break;

			case 3:
				kickImage.setX(getWidth() + 10);
				kickImage.setY((int) (getHeight() / 2 - kickImage.getHeight() / 2));
				break;

			case 4:
				kickImage.setX((int) (getWidth() / 2 - kickImage.getWidth() / 2));
				kickImage.setY(getHeight() + 10);

				break;

			}
			break;
		}

		case 2: {
			switch (indexScreen) {
			case 2:
				// Mode 2 puts the button half a seat width to the left, at mid height, on every
				// listed screen.
				kickImage.setX((int) (-getWidth() / 2));
				kickImage.setY((int) (getHeight() / 2));
				break;

			case 3:
				kickImage.setX((int) (-getWidth() / 2));
				kickImage.setY((int) (getHeight() / 2));
				break;

			case 4:
				kickImage.setX((int) (-getWidth() / 2));
				kickImage.setY((int) (getHeight() / 2));
				break;
			}
			break;

		}

		case 3: {
			switch (indexScreen) {
			case 2:
				// Mode 3 centres the button and drops it 20 below the bottom edge.
				kickImage.setX((int) (getWidth() / 2 - kickImage.getWidth() / 2));
				kickImage.setY(-20);
				break;

			case 3:

				kickImage.setX((int) (getWidth() / 2 - kickImage.getWidth() / 2));
				kickImage.setY(-20);
				break;

			case 4:

				kickImage.setX((int) (getWidth() / 2 - kickImage.getWidth() / 2));
				kickImage.setY(-20);

				break;

			}
			break;

		}

		}

		addActor(kickImage);
	}

	/** Frees the texture of the frame image about to be replaced. */
	private void disposeLayoutImage() {
		if (layoutImage != null) ((TextureRegionDrawable) layoutImage.getDrawable()).getRegion().getTexture().dispose();
	}

	/**
	 * Loads player_layout only to size the seat and frees that texture at once. It then swaps in a
	 * new open-seat image. Example: seat width 200 and image width 80 give x 60.
	 */
	private void showEmptySeat() {
		Image image = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/player_layout.png"));
		setWidth(image.getWidth());
		setHeight(image.getHeight());
		((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
		Console.print(this.seatId + " add Layout");
		// The old image leaves the group before its texture is freed, so nothing is drawn with a
		// freed texture.
		removeIfPresent("avatarEmpty", emptySeatImage);
		if (emptySeatImage != null) ((TextureRegionDrawable) emptySeatImage.getDrawable()).getRegion().getTexture().dispose();
		emptySeatImage = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/openseat.png"));

		emptySeatImage
				.setX((int) (getWidth() / 2 - emptySeatImage.getWidth() / 2));
		emptySeatImage.setY(GameState.app.game.getAssets().avatarY);
		emptySeatImage.setName("avatarEmpty");
		// Index 0 keeps the open-seat image beneath the frame, which addLayout inserts at index 1.
		addActorAt(0, emptySeatImage);

	}

	/**
	 * Index 0 puts the avatar beneath the frame and the labels.
	 */
	private void showAvatar() {
		addActorAt(0, avatar);
	}

	/**
	 * Sets the seat's coordinates from the asset positions without animation. In mode 2, status 4
	 * or 5 chooses wide coordinates only while the local player's own status is 4 or 5. Other
	 * modes check status ranges one after another: 0 to 3 and 7 give normal positions, 6 gives
	 * result positions, and -2 leaves the seat where it is.
	 */
	private void placeAtSeat(int indexScreen, int status) {
		switch (PokerTable.mode) {
		case 2:
			if (status >= 4 && status <= 5) {
				// Reads the local player's own playerStatus from the server, not this seat's
				// status.
				if (GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() != 4
						&& GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() != 5) {
					switch (indexScreen) {

					case 1:
						setX(GameState.app.game.getAssets().seat1X);
						setY(GameState.app.game.getAssets().seat1Y);
						break;
					case 2:
						setX(GameState.app.game.getAssets().seat2X);
						setY(GameState.app.game.getAssets().seat2Y);
						break;
					case 3:
						setX(GameState.app.game.getAssets().seat3X);
						setY(GameState.app.game.getAssets().seat3Y);
						break;
					case 4:
						setX(GameState.app.game.getAssets().seat4X);
						setY(GameState.app.game.getAssets().seat4Y);
						break;
					}

				} else {
					switch (indexScreen) {

					case 1:
						setX(GameState.app.game.getAssets().seat1WideX);
						// Screen 1 in the wide layout sits 5 above the tray's height.
						setY(table.tray.getHeight() + 5);
						break;
					case 2:
						setX(GameState.app.game.getAssets().seat2WideX);
						setY(GameState.app.game.getAssets().seat2WideY);
						break;
					case 3:
						setX(GameState.app.game.getAssets().seat3WideX);
						setY(GameState.app.game.getAssets().seat3WideY);
						break;
					case 4:
						// Screen 4 keeps its normal coordinates in the wide layout.
						setX(GameState.app.game.getAssets().seat4X);
						setY(GameState.app.game.getAssets().seat4Y);
						break;
					default:
						Console.print("");
					}

				}
			} else {

				switch (indexScreen) {

				case 1:
					setX(GameState.app.game.getAssets().seat1X);
					setY(GameState.app.game.getAssets().seat1Y);
					break;
				case 2:
					setX(GameState.app.game.getAssets().seat2X);
					setY(GameState.app.game.getAssets().seat2Y);
					break;
				case 3:
					setX(GameState.app.game.getAssets().seat3X);
					setY(GameState.app.game.getAssets().seat3Y);
					break;
				case 4:
					setX(GameState.app.game.getAssets().seat4X);
					setY(GameState.app.game.getAssets().seat4Y);
					break;
				}
			}

			break;
		default:
			// The checks below are separate ifs, so only one of them matches a given status.
			if (status <= 3 && status >= 0) {
				switch (indexScreen) {

				case 1:
					setX(GameState.app.game.getAssets().seat1X);
					setY(GameState.app.game.getAssets().seat1Y);
					break;
				case 2:
					setX(GameState.app.game.getAssets().seat2X);
					setY(GameState.app.game.getAssets().seat2Y);
					break;
				case 3:
					setX(GameState.app.game.getAssets().seat3X);
					setY(GameState.app.game.getAssets().seat3Y);
					break;
				case 4:
					setX(GameState.app.game.getAssets().seat4X);
					setY(GameState.app.game.getAssets().seat4Y);
					break;
				}

			}
			if (status >= 4 && status <= 5) {

				// In these modes only local status 4 triggers the wide layout, while mode 2 also
				// accepts 5.
				if (GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() == 4) {
					switch (indexScreen) {

					case 1:
						// The local user on screen 1 gets the Info_empty frame centred on screen.
						// Example: screen width 960 and frame width 300 give x 330, animated over
						// 0.3 s.
						if (user != null && user.isItMe()) {
							removeIfPresent("layout", layoutImage);
							removeIfPresent("avatar", avatar);
							clearName();
							removeIfPresent("statusImage", statusImage);
							clearChips();
							disposeLayoutImage();
							layoutImage = new Image(new Texture(
									GameState.app.game.getAssets().resourceDir
											+ "/Info_empty.png"));
							layoutImage.setName("layout");
							setWidth(layoutImage.getWidth());
							setHeight(layoutImage.getHeight());

							// The move and the kick clear act on the seat registered under id 1,
							// whatever this seat's own id is.
							GameState.findSeatById(1).addAction(
									Actions.moveTo(
											ScreenScale.screenWidth / 2.0f - getWidth() / 2.0f,
											GameState.app.game.getAssets().seat1WideY, 0.3f));
							GameState.findSeatById(1).clearKick();
							addActor(layoutImage);

							// In this layout the name and chips share one line, so the separate
							// chip label was cleared above.
							updateNameWithStatus();
						} else {
							setX(GameState.app.game.getAssets().seat1WideX);
							setY(GameState.app.game.getAssets().seat1WideY);
						}
						break;
					case 2:
						setX(GameState.app.game.getAssets().seat2WideX);
						setY(GameState.app.game.getAssets().seat2WideY);
						break;

					case 3:
						setX(GameState.app.game.getAssets().seat3WideX);
						setY(GameState.app.game.getAssets().seat3WideY);
						break;
					case 4:
						setX(GameState.app.game.getAssets().seat4X);
						setY(GameState.app.game.getAssets().seat4Y);
					}

				} else {
					switch (indexScreen) {

					case 1:
						setX(GameState.app.game.getAssets().seat1X);
						setY(GameState.app.game.getAssets().seat1Y);
						break;
					case 2:
						setX(GameState.app.game.getAssets().seat2X);
						setY(GameState.app.game.getAssets().seat2Y);
						break;
					case 3:
						setX(GameState.app.game.getAssets().seat3X);
						setY(GameState.app.game.getAssets().seat3Y);
						break;
					case 4:
						setX(GameState.app.game.getAssets().seat4X);
						setY(GameState.app.game.getAssets().seat4Y);
					}

				}

			}
			// Result positions are used for status 6 on all four screens.
			if (status == 6) {
				switch (indexScreen) {

				case 1:
					setX(GameState.app.game.getAssets().seat1ResultX);
					setY(GameState.app.game.getAssets().seat1ResultY);
					break;
				case 2:
					setX(GameState.app.game.getAssets().seat2ResultX);
					setY(GameState.app.game.getAssets().seat2ResultY);
					break;
				case 3:
					setX(GameState.app.game.getAssets().seat3ResultX);
					setY(GameState.app.game.getAssets().seat3ResultY);
					break;
				case 4:
					setX(GameState.app.game.getAssets().seat4ResultX);
					setY(GameState.app.game.getAssets().seat4ResultY);
					break;
				}

			}
			if (status == 7) {
				switch (indexScreen) {

				case 1:
					setX(GameState.app.game.getAssets().seat1X);
					setY(GameState.app.game.getAssets().seat1Y);
					break;
				case 2:
					setX(GameState.app.game.getAssets().seat2X);
					setY(GameState.app.game.getAssets().seat2Y);
					break;
				case 3:
					setX(GameState.app.game.getAssets().seat3X);
					setY(GameState.app.game.getAssets().seat3Y);
					break;
				case 4:
					setX(GameState.app.game.getAssets().seat4X);
					setY(GameState.app.game.getAssets().seat4Y);
					break;

				}

			}
			break;
		}

	}

	/**
	 * Hides the crown and puts the stand-up marker on the frame's top-right corner. On a tall
	 * frame the marker stays inside the right edge with one third above the top. On a wide frame
	 * it straddles the corner: a 200x100 frame and a 40x40 marker give x 180, y 80.
	 */
	public void showUpImage() {
		removeIfPresent("vuongmien", crownImage);
		removeIfPresent("up", up);
		up = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/stand_seat.png"));
		if (layoutImage.getWidth() < layoutImage.getHeight()) {
			up.setX(layoutImage.getWidth() - ((int) up.getWidth()));
			up.setY((int) (layoutImage.getHeight() - (up.getHeight() * 2 / 3)));
		} else {
			up.setX(layoutImage.getWidth() - ((int) up.getWidth() / 2));
			up.setY((int) (layoutImage.getHeight() - (up.getHeight() / 2)));
		}
		up.setName("up");
		addIfAbsent("up", up);
	}

	public int getScreenIndex() {
		return indexScreen;
	}

	/**
	 * shiftSeats calls this for each rotated seat.
	 */
	public void setScreenIndex(int indexScreen) {
		this.indexScreen = indexScreen;
		for (PlayerSeat seat : GameState.seatsByIndex.values()) {
			if (seat.getScreenIndex() == indexScreen) {
				seat.indexScreen = indexScreen;
			}
		}
	}

	/**
	 * Stores the text only. The label changes on the next updateChips.
	 */
	public void setChips(String chips) {
		this.currentInHand = chips;
	}

	/**
	 * findActor also searches nested groups. The actor passed in must carry the same name, or the
	 * check never matches it.
	 */
	public void addIfAbsent(String name, Actor actor) {
		if (findActor(name) == null) {
			addActor(actor);
		}
	}

	/**
	 * Copies display data from the user without changing the layout. A null user clears the name
	 * label and chips and empties avatarName, so a later createAvatar skips loading.
	 */
	public void setUser(User user) {
		this.user = user;
		if (user != null) {
			this.userName = this.user.getVariable("fullname").getStringValue();
			setChips(GameState.app.game.getAssets().formatNumber(GameConstants.numberFormat,
					this.user.getVariable("currentToken").getIntValue()));
			this.avatarName = this.user.getVariable("avatar")
					.getStringValue();
		} else {
			clearName();
			setChips("");
			this.avatarName = "";
		}

	}

	public void hideCountdown() {
		countdown.setVisible(false);
	}

	/**
	 * Applies a status change as a transition from the stored status. It branches on table mode,
	 * then on the new status, then on the previous one, and each case removes or adds children. A
	 * transition not listed only updates indexStatus. Example: in mode 0, going from 0 to 1
	 * removes the open-seat image, then adds the avatar, name, chips and buy-in badge.
	 */
	public void updateStatus(int status) {
		int pre = indexStatus;
		Console.print("Room status : " + PokerTable.mode);
		Console.print(userName + ":" + pre + "--->" + status);

		// Stored before the branches run, so helpers that read the status see the new value while
		// pre keeps the old one.
		indexStatus = status;
		switch (PokerTable.mode) {
		case 0: {
			// Every mode 0 update hides the countdown and lifts the crown block.
			hideCountdown();
			crownBlocked = false;

			switch (status) {

			// Clearing hasCrown here stops the crown restore at the end from putting the crown
			// back on a free seat.
			case 0: {
				isWaitingJoinRoom = false;
				clearName();
				setChips("");
				user = null;
				hasCrown = false;
				removeIfPresent("bao", baoLabel);

				removeActor(kickImage);
				removeActor(up);
				removeActor(run);
				if (findActor("vuongmien") != null) {
					removeIfPresent("vuongmien", crownImage);
				}

				clearKick();

				// A seat with no layout yet (pre -2) is placed directly. The other cases slide
				// back to the normal position with returnToSeat.
				switch (pre) {

				case -2:
					showEmptySeat();
					addLayout();
					placeAtSeat(this.indexScreen, status);
					break;
				case 0: {
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("avatar", avatar);
					removeIfPresent("layout", layoutImage);
					clearChips();
					removeIfPresent("run", run);
					removeActor(up);
					showEmptySeat();
					addLayout();
					returnToSeat();
					break;
				}
				case 1:
					removeIfPresent("avatar", avatar);
					clearChips();
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("kick", kickImage);
					showEmptySeat();
					addLayout();
					returnToSeat();
					break;
				case 2:
					removeIfPresent("avatar", avatar);
					clearChips();
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("kick", kickImage);
					showEmptySeat();
					addLayout();
					returnToSeat();
					break;
				case 3:
					removeIfPresent("avatar", avatar);
					clearChips();
					removeIfPresent("kick", kickImage);
					removeIfPresent("statusImage", statusImage);
					showEmptySeat();
					// This case adds no new frame, so the existing frame stays as it is.
					returnToSeat();
					break;

				case 6:
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("avatar", avatar);
					clearChips();
					showEmptySeat();
					addLayout();
					returnToSeat();
					break;
				case 7:
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("avatar", avatar);
					clearChips();
					showEmptySeat();
					addLayout();
					returnToSeat();
					break;
				}
				break;
			}
			case 1:
				removeIfPresent("bao", baoLabel);
				switch (pre) {

				// The first layout for an occupied seat builds every part in one step.
				case -2: {
					showAvatar();
					addLayout();
					// updateName centres itself using the seat size, which addLayout has just set.
					updateName();
					updateChips();
					showBuyInLabel();
					Console.print(getChildren().toString());
					break;
				}

				// Coming from an empty seat, the frame is already present, so only the open-seat
				// image is swapped for the avatar.
				case 0:
					removeIfPresent("avatarEmpty", emptySeatImage);
					showAvatar();
					updateName();
					updateChips();
					showBuyInLabel();
					break;

				case 1:
					addLayout();
					showAvatar();
					updateName();
					updateChips();
					returnToSeat();
					showBuyInLabel();
					break;
				case 3:
					removeIfPresent("statusImage", statusImage);
					showBuyInLabel();
					break;
				case 6:
					returnToSeat();
					showBuyInLabel();
					break;
				case 7:
					removeIfPresent("statusImage", statusImage);
					showBuyInLabel();
					break;

				}
				break;
			case 2:
				removeIfPresent("bao", baoLabel);
				switch (pre) {

				case -2:
					showAvatar();
					addLayout();
					updateName();
					updateChips();
					showBuyInLabel();
					break;
				case 2:
					addLayout();
					showAvatar();
					updateName();
					updateChips();
					showBuyInLabel();
					break;
				case 7:
					removeIfPresent("statusImage", statusImage);
					showBuyInLabel();
					break;

				}
				break;

			case 3:
				removeIfPresent("bao", baoLabel);
				switch (pre) {
				case -2: {
					showAvatar();
					addLayout();
					updateName();
					updateChips();
					showReadyLabel();
					break;
				}
				case 0:
					removeIfPresent("avatarEmpty", emptySeatImage);
					showAvatar();
					updateName();
					updateChips();
					showReadyLabel();
					break;
				case 1:
					removeIfPresent("statusImage", statusImage);
					showReadyLabel();
					break;

				case 2:
					removeIfPresent("statusImage", statusImage);
					showReadyLabel();
					break;
				case 3:
					addLayout();
					showAvatar();
					updateName();
					updateChips();
					showReadyLabel();
					break;
				case 6:
					// Leaving status 6 slides the seat back. On screen 1, the frame left by the
					// result layout is rebuilt as the normal frame.
					returnToSeat();
					switch (indexScreen) {
					case 1:
						removeIfPresent("layout", layoutImage);
						clearName();
						clearChips();

						// The crown removed here fails the findActor test below on screen 1, so
						// the restore at the end of updateStatus brings the crown back when
						// hasCrown is set.
						removeIfPresent("vuongmien", crownImage);

						showAvatar();
						addLayout();
						updateName();
						updateChips();
						break;

					}
					if (user != null && user.isItMe()) {
						if (findActor("vuongmien") != null) {
							showCrown();
						}
					}

					showReadyLabel();
					break;
				case 7: {
					removeIfPresent("statusImage", statusImage);
					showReadyLabel();
					// The tick sound plays only on the mode 0 change from 7 to 3.
					GameState.app.game.getAssets().tickCardSound.play();

					Console.print(getChildren().toString());
					break;
				}

				}
				break;
			case 7:
				removeIfPresent("bao", baoLabel);
				switch (pre) {

				case 6:
					removeIfPresent("statusImage", statusImage);
					switch (indexScreen) {
					case 1:
						removeIfPresent("layout", layoutImage);
						clearName();
						clearChips();

						removeIfPresent("vuongmien", crownImage);

						showAvatar();
						addLayout();
						updateName();
						updateChips();
						break;

					}
					returnToSeat();
					removeStatusImage();

					if (user != null && user.isItMe()) {
						if (findActor("vuongmien") != null) {
							showCrown();
						} else if (GameState.crownSeatId == this.seatId) {
							showCrown();
						}
					}

					break;
				case 7:
					showAvatar();
					addLayout();
					updateName();
					updateChips();
					removeStatusImage();
					returnToSeat();
					break;
				}
				break;
			}
			break;
		}
		// Mode 1 is like mode 0, but it does not hide the countdown or reset crownBlocked, and
		// several of its cases skip the return animation.
		case 1: {
			switch (status) {

			case 0: {
				isWaitingJoinRoom = false;
				clearName();
				setChips("");
				user = null;
				hasCrown = false;

				removeIfPresent("bao", baoLabel);

				// Unlike mode 0, a seat freed in mode 1 keeps any up or run marker.
				removeActor(kickImage);
				if (findActor("vuongmien") != null) {
					removeIfPresent("vuongmien", crownImage);
				}

				clearKick();

				switch (pre) {

				case -2:
					showEmptySeat();
					addLayout();
					placeAtSeat(this.indexScreen, status);
					break;
				case 0: {
					Console.print(getChildren().toString());
					showEmptySeat();
					addLayout();

					break;
				}
				case 1: {
					Console.print(getChildren().toString());
					removeIfPresent("avatar", avatar);
					clearName();
					clearChips();
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("kick", kickImage);
					showEmptySeat();
					addLayout();
					Console.print(getChildren().toString());
					break;
				}
				case 2:
					removeIfPresent("avatar", avatar);
					clearName();
					clearChips();
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("kick", kickImage);
					showEmptySeat();
					addLayout();
					break;
				case 3: {
					Console.print(getChildren().toString());
					removeIfPresent("avatar", avatar);
					clearName();
					clearChips();
					removeIfPresent("kick", kickImage);
					removeIfPresent("statusImage", statusImage);
					showEmptySeat();
					Console.print(getChildren().toString());
					break;
				}

				case 6:
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("avatar", avatar);
					clearName();
					clearChips();
					showEmptySeat();
					addLayout();
					returnToSeat();
					break;
				case 7:
					removeIfPresent("statusImage", statusImage);
					removeIfPresent("avatar", avatar);
					clearName();
					clearChips();
					showEmptySeat();
					addLayout();
					break;
				}
				break;
			}
			case 1:
				switch (pre) {

				case -2:
					showAvatar();
					addLayout();
					updateName();
					updateChips();
					showBuyInLabel();
					break;

				case 0:
					removeIfPresent("avatarEmpty", emptySeatImage);
					showAvatar();
					updateName();
					updateChips();
					showBuyInLabel();
					break;

				case 1:
					addLayout();
					showAvatar();
					updateName();
					updateChips();
					showBuyInLabel();
					break;
				case 3:
					removeIfPresent("statusImage", statusImage);
					showBuyInLabel();
					break;
				case 6:
					returnToSeat();
					showBuyInLabel();
					break;
				case 7:
					removeIfPresent("statusImage", statusImage);
					showBuyInLabel();
					break;

				}
				break;

			case 2:
				switch (pre) {
				case 2:
					addLayout();
					showAvatar();
					updateName();
					updateChips();
					showBuyInLabel();
					break;
				}
				break;

			case 3:
				switch (pre) {
				case -2: {
					showAvatar();
					addLayout();
					updateName();
					updateChips();
					showReadyLabel();
					break;
				}
				case 0:
					removeIfPresent("avatarEmpty", emptySeatImage);
					showAvatar();
					updateName();
					updateChips();
					showReadyLabel();
					break;
				case 1:
					addLayout();
					showAvatar();
					updateName();
					updateChips();
					showReadyLabel();
					break;
				case 2:
					addLayout();
					showAvatar();
					updateName();
					updateChips();
					showReadyLabel();
					break;
				case 3: {
					Console.print(getChildren().toString());
					addLayout();
					showAvatar();
					updateName();
					updateChips();
					showReadyLabel();
					Console.print(getChildren().toString());
					break;
				}
				case 6:
					returnToSeat();
					if (user != null && user.isItMe()) {
						if (findActor("vuongmien") != null) {
							showCrown();
						}
					}
					showReadyLabel();
					break;
				case 7: {
					Console.print(getChildren().toString());
					removeIfPresent("statusImage", statusImage);
					showReadyLabel();
					break;
				}

				}
				break;

			case 7: {
				Console.printInt(pre);
				switch (pre) {
				case 6:
					if (user != null && user.isItMe()) {
						removeIfPresent("layout", layoutImage);
						removeIfPresent("avatar", avatar);
						clearName();
						clearChips();
						showAvatar();
						addLayout();
						updateName();
						updateChips();
						if (findActor("vuongmien") != null) {
							showCrown();
						}
					}
					returnToSeat();
					break;
				}
				break;
			}

			}

			break;
		}
		// The first switch runs only while the local player's status is neither 4 nor 5. Its break
		// at the end skips the second switch.
		case 2: {
			if (GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() != 4
					&& GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() != 5) {
				switch (status) {

				case 0: {
					isWaitingJoinRoom = false;
					clearName();
					setChips("");
					user = null;
					if (findActor("vuongmien") != null) {
						removeIfPresent("vuongmien", crownImage);
					}

					switch (pre) {

					case -2:
						showEmptySeat();
						addLayout();
						placeAtSeat(this.indexScreen, status);
						break;
					case 0: {

						// Repeated 0 updates rebuild the empty seat only when no frame exists, so
						// children are not stacked twice.
						if (findActor("layout") == null) {
							showEmptySeat();
							addLayout();

						}
						break;
					}
					case 1:
						removeIfPresent("avatar", avatar);
						clearName();
						clearChips();
						removeIfPresent("statusImage", statusImage);
						removeIfPresent("kick", kickImage);
						showEmptySeat();
						addLayout();
						break;
					case 2:
						removeIfPresent("avatar", avatar);
						clearName();
						clearChips();
						removeIfPresent("statusImage", statusImage);
						removeIfPresent("kick", kickImage);
						showEmptySeat();
						addLayout();
						break;
					case 3:
						removeIfPresent("avatar", avatar);
						clearName();
						clearChips();
						removeIfPresent("kick", kickImage);
						removeIfPresent("statusImage", statusImage);
						showEmptySeat();
						break;

					case 6:
						removeIfPresent("statusImage", statusImage);
						removeIfPresent("avatar", avatar);
						clearName();
						clearChips();
						showEmptySeat();
						addLayout();
						break;
					case 7:
						removeIfPresent("statusImage", statusImage);
						removeIfPresent("avatar", avatar);
						clearName();
						clearChips();
						showEmptySeat();
						addLayout();
						break;
					}
					break;
				}
				case 1:
					switch (pre) {

					case -2:
						showAvatar();
						addLayout();
						updateName();
						updateChips();
						showBuyInLabel();
						break;

					case 0:
						removeIfPresent("avatarEmpty", emptySeatImage);
						showAvatar();
						updateName();
						updateChips();
						showBuyInLabel();
						break;

					case 1:
						// The same guard applies to repeated status 1: nothing is rebuilt while a
						// frame is present.
						if (findActor("layout") == null) {
							addLayout();
							showAvatar();
							updateName();
							updateChips();
							showBuyInLabel();
						}
						break;
					case 3:
						removeIfPresent("statusImage", statusImage);
						showBuyInLabel();
						break;
					case 6:
						showBuyInLabel();
						break;
					case 7:
						removeIfPresent("statusImage", statusImage);
						showBuyInLabel();
						break;

					}
					break;

				case 2:
					switch (pre) {
					case 2:
						if (findActor("layout") == null) {
							addLayout();
							showAvatar();
							updateName();
							updateChips();
							showBuyInLabel();
						}
						break;
					}
					break;

				case 3:
					switch (pre) {
					case -2: {
						showAvatar();
						addLayout();
						updateName();
						updateChips();
						showReadyLabel();
						break;
					}
					case 0:
						removeIfPresent("avatarEmpty", emptySeatImage);
						showAvatar();
						updateName();
						updateChips();
						showReadyLabel();
						break;
					case 1:
						removeIfPresent("statusImage", statusImage);
						showReadyLabel();
						break;
					case 2:
						removeIfPresent("statusImage", statusImage);
						showReadyLabel();
						break;
					case 3:
						if (findActor("layout") == null) {
							addLayout();
							showAvatar();
							updateName();
							updateChips();
							showReadyLabel();
							Console.print(getChildren().toString());
						}
						break;
					case 6:
						returnToSeat();
						if (user != null && user.isItMe()) {
							if (findActor("vuongmien") != null) {
								showCrown();
							}
						}
						showReadyLabel();
						break;

					}
					break;

				// The upBai image from 3 to 4 is shown only for other players or for a seat with
				// no user.
				case 4: {
					Console.printInt(pre);
					switch (pre) {
					case 2:
						showAvatar();
						addLayout();
						updateName();
						updateChips();
						showUpBai();
						break;
					case 3:
						removeIfPresent("statusImage", statusImage);
						if (user != null && !user.isItMe()) {
							showUpBai();
						}
						if (user == null) {
							showUpBai();
						}
						break;
					case 4:
						showAvatar();
						addLayout();
						updateName();
						updateChips();
						showUpBai();
						break;
					}
					break;
				}

				case 5:
					switch (pre) {
					case 4:
						removeIfPresent("upBai", upbai);
						showDoneLabel();
						break;
					case 5:
						showAvatar();
						addLayout();
						updateName();
						updateChips();
						showDoneLabel();
						break;
					}
					break;

				case 7:
					switch (pre) {
					case 6:
						if (user != null && user.isItMe()) {
							removeIfPresent("layout", layoutImage);
							removeIfPresent("avatar", avatar);
							clearName();
							clearChips();
							showAvatar();
							addLayout();
							updateName();
							updateChips();
							if (findActor("vuongmien") != null) {
								showCrown();
							}
						}
						break;
					}
					break;

				}
				break;
			}
			// Reached only while the local player's status is 4 or 5.
			switch (status) {

			case -2:
				switch (pre) {
				case -2:
					removeIfPresent("avatarEmpty", emptySeatImage);
					removeIfPresent("layout", layoutImage);
					clearName();
					clearChips();
					removeIfPresent("kick", kickImage);
					removeIfPresent("statusImage", statusImage);
					break;
				case 0:
					removeIfPresent("avatarEmpty", emptySeatImage);
					removeIfPresent("layout", layoutImage);
					break;
				case 1:
					removeIfPresent("avatar", avatar);
					removeIfPresent("layout", layoutImage);
					clearName();
					clearChips();
					removeIfPresent("kick", kickImage);
					removeIfPresent("statusImage", statusImage);
					break;
				case 2:
					removeIfPresent("avatar", avatar);
					removeIfPresent("layout", layoutImage);
					clearName();
					clearChips();
					clearKick();
					removeIfPresent("statusImage", statusImage);
					break;
				case 7:
					removeIfPresent("avatar", avatar);
					removeIfPresent("layout", layoutImage);
					clearName();
					clearChips();
					clearKick();
					removeIfPresent("statusImage", statusImage);
					break;
				}
				break;

			// Here status 0 clears the user and leaves every child in place.
			case 0:
				user = null;
				break;

			case 4:
				switch (pre) {

				case 2:
					removeIfPresent("statusImage", statusImage);
					showAvatar();
					addLayout();
					updateName();
					updateChips();

					// These tests read the seat user's current server status, not the argument: 4
					// shows upBai and 5 shows the done badge.
					if (user != null && !user.isItMe()
							&& user.getVariable("playerStatus").getIntValue() == 4) {
						showUpBai();
					}
					if (user == null) {
						showUpBai();
					}
					if (user != null && !user.isItMe()
							&& user.getVariable("playerStatus").getIntValue() == 5) {
						removeIfPresent("upBai", upbai);
						showDoneLabel();
					}
					// restoreSeat then moves the seat into the wide layout for its screen.
					restoreSeat();
					break;

				case 3:
					removeIfPresent("statusImage", statusImage);

					if (user != null && !user.isItMe()) {
						showUpBai();
					}
					if (user == null) {
						showUpBai();
					}
					restoreSeat();
					break;
				case 4:

					// Other players get the full layout with upBai. The local player gets the
					// Info_empty frame centred above the tray. A seat with no user falls through
					// to the full layout below.
					if (user != null) {

						if (!user.isItMe()) {
							showAvatar();
							addLayout();
							updateName();
							updateChips();
							Console.print(userName);
							showUpBai();
							// This break leaves the switch, so the local-user code after the if
							// runs only for the local player.
							break;
						}
						removeIfPresent("layout", layoutImage);
						removeIfPresent("avatar", avatar);
						clearName();
						removeIfPresent("statusImage", statusImage);
						clearChips();
						disposeLayoutImage();
						layoutImage = new Image(new Texture(
								GameState.app.game.getAssets().resourceDir
										+ "/Info_empty.png"));
						layoutImage.setName("layout");
						GameState.findSeatById(1).setX(
								ScreenScale.screenWidth / 2.0f - layoutImage.getWidth() / 2.0f);
						GameState.findSeatById(1).setY(
								table.tray.getHeight() + 5);
						setWidth(layoutImage.getWidth());
						setHeight(layoutImage.getHeight());
						GameState.findSeatById(1).clearKick();
						addActor(layoutImage);

						updateNameWithStatus();
						break;
					}

					showAvatar();
					addLayout();
					updateName();
					updateChips();
					Console.print(userName);
					showUpBai();
					break;

				}
				break;

			case 5:
				switch (pre) {
				case -2:
					showAvatar();
					addLayout();
					updateName();
					updateChips();
					showDoneLabel();
					removeIfPresent("upBai", upbai);
					break;
				case 2:
					removeIfPresent("upBai", upbai);
					showAvatar();
					addLayout();
					updateName();
					updateChips();
					showDoneLabel();
					break;
				case 4:
					removeIfPresent("upBai", upbai);
					showDoneLabel();
					break;
				case 5:
					// As for status 4, other players get the full layout, while the local player
					// falls through to the Info_empty frame plus the done badge.
					if (user != null && !user.isItMe()) {
						showAvatar();
						addLayout();
						updateName();
						updateChips();
						showDoneLabel();
						break;
					}
					removeIfPresent("layout", layoutImage);
					removeIfPresent("avatar", avatar);
					clearName();
					removeIfPresent("statusImage", statusImage);
					clearChips();
					disposeLayoutImage();
					layoutImage = new Image(new Texture(
							GameState.app.game.getAssets().resourceDir
									+ "/Info_empty.png"));
					layoutImage.setName("layout");
					setWidth(layoutImage.getWidth());
					setHeight(layoutImage.getHeight());
					GameState.findSeatById(1).setX(
							ScreenScale.screenWidth / 2.0f - getWidth() / 2.0f);
					GameState.findSeatById(1)
							.setY(table.tray.getHeight() + 5);
					GameState.findSeatById(1).clearKick();
					addActor(layoutImage);

					updateNameWithStatus();
					showDoneLabel();
					break;

				}
				break;

			}
			break;
		}
		case 3: {
			// Every mode 3 update drops both GameState.kickSeat and playerTwo.
			GameState.kickSeat = null;
			GameState.playerTwo = null;
			switch (status) {

			case -2:
				switch (pre) {
				case 0:
					removeIfPresent("layout", layoutImage);
					removeIfPresent("avatarEmpty", emptySeatImage);
					clearName();
					clearChips();
					removeIfPresent("statusImage", statusImage);
					break;
				case 1:
					removeIfPresent("layout", layoutImage);
					removeIfPresent("avatar", avatar);
					clearName();
					clearChips();
					removeIfPresent("statusImage", statusImage);
					break;
				case 2:
					removeIfPresent("layout", layoutImage);
					removeIfPresent("avatar", avatar);
					clearName();
					clearChips();
					removeIfPresent("statusImage", statusImage);
					break;
				case 3:
					removeIfPresent("layout", layoutImage);
					removeIfPresent("avatar", avatar);
					removeIfPresent("vuongmien", crownImage);
					// Blocks the crown restore at the end of this call and in later non-zero-mode
					// updates.
					crownBlocked = true;
					clearName();
					clearChips();
					removeIfPresent("statusImage", statusImage);
					System.out.println(getChildren().toString());
					break;
				}
				break;

			case 0: {
				isWaitingJoinRoom = false;
				clearName();
				setChips("");
				user = null;
				hasCrown = false;
				removeIfPresent("bao", baoLabel);

				removeActor(kickImage);
				removeActor(up);
				removeActor(run);
				if (findActor("vuongmien") != null) {
					removeIfPresent("vuongmien", crownImage);
				}

				clearKick();
				break;
			}

			// In mode 3, returning from 6 to 1 or 3 shows the badge and then aligns the seat with
			// the table row.
			case 1:
				switch (pre) {
				case 6:
					showBuyInLabel();
					repositionInfo();
					break;
				}
				break;

			case 3:
				switch (pre) {
				case 6:
					showReadyLabel();
					repositionInfo();
					break;
				}
				break;

			case 6:
				// Status 6 always drops this seat's kick button before the per-transition steps.
				clearKick();
				switch (pre) {
				case 4:
					removeIfPresent("upBai", upbai);
					removeStatusImage();
					repositionInfo();
					break;
				case 5:
					removeIfPresent("upBai", upbai);
					removeIfPresent("statusImage", statusImage);
					repositionInfo();
					break;
				case 6:
					showAvatar();
					addLayout();
					updateName();
					updateChips();
					repositionInfo();
					break;
				}
				break;

			case 7:
				switch (pre) {
				case 4:
					removeIfPresent("upBai", upbai);
					removeStatusImage();
					repositionInfo();
					break;
				case 6:
					removeIfPresent("upBai", upbai);
					removeStatusImage();
					repositionInfo();
					break;
				}
				break;

			}

			break;
		}
		}

		// After every transition the crown is restored if hasCrown is set and the seat shows none.
		// crownBlocked blocks this. Only mode 0 resets crownBlocked, so once mode 3 sets it, the crown
		// stays off in the other modes until a mode 0 update.
		if (hasCrown && !crownBlocked && findActor("vuongmien") == null) {
			showCrown();
		}
	}

	/**
	 * Finds the child by name but removes the reference passed in. Callers must pass the field
	 * that holds the actor with that name, or the named child stays.
	 */
	public void removeIfPresent(String name, Actor actor) {
		if (findActor(name) != null) {
			removeActor(actor);
		}
	}

	/**
	 * Starts the stars animation before making it visible.
	 */
	public void showCountdown() {
		countdown.stars.start();
		countdown.setVisible(true);
	}

	/**
	 * Replaces any bao label with a new red one centred on the seat, then starts the countdown.
	 * Example: a 200x150 seat and an 80x20 label give x 60, y 65.
	 */
	public void showMauBinhLabel() {
		removeIfPresent("bao", baoLabel);
		Label.LabelStyle baoStyle = new Label.LabelStyle(
				GameState.app.game.getAssets().chatFieldFont, Color.RED);
		baoLabel = new Label("Mậu Binh", baoStyle);
		baoLabel.setBounds(
				getWidth() / 2 - baoLabel.getWidth() / 2,
				getHeight() / 2 - baoLabel.getHeight() / 2,
				baoLabel.getWidth(), baoLabel.getHeight());
		baoLabel.setName("bao");
		addIfAbsent("bao", this.baoLabel);
		showCountdown();
	}

	/**
	 * Has three outcomes. A free seat (status 0), while this client holds no seat, posts a
	 * SeatRequestTask. An occupied seat on another screen with no button shown goes through the
	 * kick toggle. Every other case clears the kick button and GameState.kickSeat.
	 */
	protected void refreshState() {
		if (GameState.currentSeat == -1
				&& indexStatus == 0) {
			// postRunnable runs the task on the render thread at the start of the next frame.
			Gdx.app.postRunnable(new SeatRequestTask(this));

		} else if (user != null && !isWaitingJoinRoom
				&& GameState.currentSeat != indexScreen
				&& indexStatus != 0 && kickShown == false) {
			// Only the room owner gets a kick button; ownership is the local user's id compared
			// with the room's "owner" variable. kickShown works as a toggle:
			// positionKickButton sets it, so the next call on this seat fails the kickShown test
			// above and clears the button.
			if (GameState.app.smartFox.getMySelf().getId() == room
					.getVariable("owner").getIntValue()) {
				addKickButton();

				prepareSeat();
				positionKickButton();
				kickShown = true;
				// At most one seat shows a kick button. The seat held in GameState.kickSeat loses
				// its button before this seat takes its place.
				if (GameState.kickSeat != null) {
					GameState.kickSeat.clearKick();

				}
				GameState.kickSeat = this;
			} else {
				// Non-owners never keep a kick button.
				clearKick();
				GameState.kickSeat = null;
				kickShown = false;
			}

		} else {

			clearKick();
			GameState.kickSeat = null;
			kickShown = false;
		}

	}

	/**
	 * Only the flag and this seat's button change here. GameState.kickSeat is left to the callers.
	 */
	public void clearKick() {
		kickShown = false;
		removeActor(kickImage);
	}

	public void showCrown() {
		hasCrown = true;
		// hasCrown is set before the try, so a failure here, such as no layout yet, leaves the
		// flag set, and the end of updateStatus tries again. Any exception is swallowed.
		try {
			// The run and up markers use the crown's corner, so the crown is skipped while either
			// one is shown.
			if (this.findActor("run") == null
					&& this.findActor("up") == null) {
				removeIfPresent("vuongmien", crownImage);
				crownImage = new Image(
						new Texture(
								GameState.app.game.getAssets().resourceDir
										+ "/star.png"));
				// The geometry matches showUpImage: inside the right edge on a tall frame,
				// straddling the corner on a wide one.
				if (layoutImage.getWidth() < layoutImage.getHeight()) {
					crownImage
							.setX(layoutImage.getWidth()
									- ((int) crownImage.getWidth()));
					crownImage.setY((int) (layoutImage.getHeight()
							- (crownImage.getHeight() * 2 / 3)));
				} else {
					crownImage.setX(layoutImage.getWidth()
							- ((int) crownImage.getWidth() / 2));
					crownImage.setY((int) (layoutImage.getHeight()
							- (crownImage.getHeight() / 2)));
				}
				crownImage.setName("vuongmien");
				addIfAbsent("vuongmien", crownImage);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Loads the avatar through Gdx.files.internal and sizes the seat from player_layout. Only then
	 * does it centre the avatar, because x uses getWidth. Example: seat width 200 and avatar width
	 * 64 give x 68.
	 */
	public void createAvatar() {
		if (!avatarName.isEmpty())
			avatar = new Image(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir
					+ "/" + avatarName)));
		Image image = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/player_layout.png"));
		setWidth(image.getWidth());
		setHeight(image.getHeight());
		avatar.setPosition((int) (getWidth() / 2 - avatar.getWidth() / 2),
				GameState.app.game.getAssets().avatarY);
		avatar.setName("avatar");
	}

	/**
	 * Clears GameState.kickSeat and playerTwo and the kick button of the seat whose id equals this
	 * screen index. It then animates to the normal coordinates for that index over 0.3 s. Screen
	 * indices outside 1 to 4 only clear the two fields.
	 */
	public void returnToSeat() {
		GameState.kickSeat = null;
		GameState.playerTwo = null;
		// The kick clear on each screen targets the seat registered under that screen's number as
		// its id.
		switch (indexScreen) {
		case 1:
			GameState.findSeatById(1).clearKick();
			Console.print("comback");
			addAction(Actions.moveTo(GameState.app.game.getAssets().seat1X,
					GameState.app.game.getAssets().seat1Y, 0.3f));
			break;
		case 2:
			GameState.findSeatById(2).clearKick();
			addAction(Actions.moveTo(GameState.app.game.getAssets().seat2X,
					GameState.app.game.getAssets().seat2Y, 0.3f));
			break;
		case 3:
			addAction(Actions.moveTo(GameState.app.game.getAssets().seat3X,
					GameState.app.game.getAssets().seat3Y, 0.3f));
			GameState.findSeatById(3).clearKick();
			break;
		case 4:
			GameState.findSeatById(4).clearKick();
			addAction(Actions.moveTo(GameState.app.game.getAssets().seat4X,
					GameState.app.game.getAssets().seat4Y, 0.3f));
			break;

		}
	}

	/**
	 * Moves the seat into the wide layout over 0.3 s and clears GameState.kickSeat and playerTwo.
	 * On screen 1 only the local player changes: its frame becomes Info_empty, centred above the
	 * tray. Screen 1 with any other user only clears the two fields.
	 */
	public void restoreSeat() {
		GameState.kickSeat = null;
		GameState.playerTwo = null;
		switch (indexScreen) {
		case 1:
			if (user != null && user.isItMe()) {
				removeIfPresent("layout", layoutImage);
				removeIfPresent("avatar", avatar);
				clearName();
				removeIfPresent("statusImage", statusImage);
				clearChips();
				disposeLayoutImage();
				layoutImage = new Image(new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/Info_empty.png"));
				layoutImage.setName("layout");
				setWidth(layoutImage.getWidth());
				setHeight(layoutImage.getHeight());

				GameState.findSeatById(1).addAction(
						Actions.moveTo(ScreenScale.screenWidth / 2.0f - getWidth()
								/ 2.0f, table.tray.getHeight() + 5, 0.3f));
				GameState.findSeatById(1).clearKick();
				// Index 0 keeps the new frame beneath the markers and labels rebuilt below.
				addActorAt(0, layoutImage);

				updateNameWithStatus();
				// Markers positioned from layoutImage are rebuilt against the new frame. With the run
				// or up marker, the leave-room and stand-up buttons are removed from their parent.
				if (findActor("vuongmien") != null) {
					showCrown();
				}
				if (findActor("run") != null) {
					showRunImage();
					GameState.app.game.getAssets().backButton.remove();
					GameState.app.game.getAssets().standupButton.remove();
				}
				if (findActor("up") != null) {
					showUpImage();
					GameState.app.game.getAssets().standupButton.remove();
				}

			}
			break;
		case 2:
			GameState.findSeatById(2).addAction(
					Actions.moveTo(GameState.app.game.getAssets()
							.seat2WideX,
							GameState.app.game.getAssets().seat2WideY, 0.3f));
			GameState.findSeatById(2).clearKick();
			break;
		case 3:
			GameState.findSeatById(3).addAction(
					Actions.moveTo(GameState.app.game.getAssets()
							.seat3WideX,
							GameState.app.game.getAssets().seat3WideY, 0.3f));
			GameState.findSeatById(3).clearKick();
			break;
		case 4:
			// Screen 4 pairs the normal x with the wide y.
			GameState.findSeatById(4).clearKick();
			GameState.findSeatById(4).addAction(
					Actions.moveTo(GameState.app.game.getAssets().seat4X,
							GameState.app.game.getAssets().seat4WideY, 0.3f));

			break;

		}
	}

	/**
	 * Chip text for the combined name line. Text containing a dollar sign is used as is. Otherwise
	 * the user's currentToken is formatted, and any exception, such as no user being set, falls
	 * back to currentInHand.
	 */
	public String getDisplayChips() {
		String text;
		try {
			if (currentInHand.contains("$"))
				text = currentInHand;
			else {
				text = GameState.app.game.getAssets().formatNumber(GameConstants.numberFormat,
						user.getVariable("currentToken").getIntValue());
			}
		} catch (Exception e1) {
			text = currentInHand;
		}

		return text;
	}

	public int getPlayerStatus() {
		return indexStatus;
	}

	/**
	 * Puts the done badge half outside the frame's left edge. With a seat height of 150 and a
	 * badge height of 60, y is 110 on a tall frame and 130 on a wide one.
	 */
	public void showDoneLabel() {
		removeIfPresent("statusImage", statusImage);
		statusImage = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/DoneLabel.png"));
		if (layoutImage.getWidth() < layoutImage.getHeight()) {
			statusImage.setX((int) (-statusImage.getWidth() / 2));
			statusImage.setY(getHeight() - (statusImage.getHeight() * 2 / 3));
		} else {
			statusImage.setX((int) (-statusImage.getWidth() / 2));
			statusImage.setY(getHeight() - (statusImage.getHeight() / 3));
		}
		statusImage.setName("statusImage");
		addIfAbsent("statusImage", statusImage);
	}

	/**
	 * On a wide frame this badge sits lower than the others: height 100 and badge 40 give y 40.
	 */
	public void showBuyInLabel() {
		removeIfPresent("statusImage", statusImage);
		statusImage = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/BuyInLabel.png"));
		if (layoutImage.getWidth() < layoutImage.getHeight()) {
			statusImage.setX((int) (-statusImage.getWidth() / 2));
			statusImage.setY(getHeight() - (statusImage.getHeight() * 2 / 3));
		} else {
			statusImage.setX((int) (-statusImage.getWidth() / 2));
			statusImage.setY(getHeight()
					- (statusImage.getHeight() * 3 / 2));
		}
		statusImage.setName("statusImage");
		addIfAbsent("statusImage", statusImage);
	}

	public void removeStatusImage() {
		removeIfPresent("statusImage", statusImage);
	}

	/**
	 * Falls back to the stored userName when reading from the user fails. The label is centred and
	 * sits 5 below one third of the seat height, so a 150-high seat gives y 45.
	 */
	public void updateName() {
		try {
			userName = user.getVariable("fullname").getStringValue();
		} catch (Exception e) {
		}

		fullname.setText(userName);
		fullname.setX(getWidth() / 2 - fullname.getWidth() / 2);
		fullname.setY((int) (1 * getHeight() / 3 - 5));

		addIfAbsent("fullname", fullname);
	}

	/**
	 * The chip label sits at y 15 on screens no larger than 960 by 640, and at y 20 on larger
	 * ones.
	 */
	public void updateChips() {

		try {
			inHand.setText("" + user.getVariable("currentToken").getIntValue());
		} catch (Exception e) {
		}

		inHand.setText(currentInHand);
		inHand.setX(getWidth() / 2 - inHand.getWidth() / 2);
		if (ScreenScale.screenWidth <= 960 && ScreenScale.screenHeight <= 640) {
			inHand.setY(15);
		} else {
			inHand.setY(20);
		}

		addIfAbsent("inHand", this.inHand);
	}

	/**
	 * Only the text is cleared; the label stays a child and is reused by updateChips.
	 */
	public void clearChips() {
		inHand.setText("");
	}

	public void clearName() {

		fullname.setText("");
	}

	/**
	 * Writes the name and chips joined by a colon, centred both ways, for the single-line
	 * Info_empty frame.
	 */
	public void updateNameWithStatus() {

		try {
			userName = user.getVariable("fullname").getStringValue();
		} catch (Exception e) {
		}

		fullname.setText(userName + ":" + getDisplayChips());

		fullname.setX(getWidth() / 2 - fullname.getWidth() / 2);
		fullname.setY(getHeight() / 2 - fullname.getHeight() / 2);

		addIfAbsent("fullname", fullname);
	}

	@Override
	public String toString() {
		return "Player [username=" + userName + ", fullname=" + fullname
				+ ", inHand=" + inHand + ", currentInHand=" + currentInHand
				+ ", seatId=" + seatId + ", indexScreen=" + indexScreen + "]";
	}

	/**
	 * Swaps the frame for a new player_layout image and resizes the seat to it. Index 1 puts the
	 * frame above the avatar or open-seat image at index 0, and an index past the end just
	 * appends.
	 */
	public void addLayout() {
		removeIfPresent("layout", layoutImage);
		disposeLayoutImage();
		layoutImage = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/player_layout.png"));
		layoutImage.setName("layout");
		setWidth(layoutImage.getWidth());
		setHeight(layoutImage.getHeight());
		addActorAt(1, layoutImage);
	}

	/**
	 * Same placement as the done badge, using the ready picture.
	 */
	public void showReadyLabel() {
		removeIfPresent("statusImage", statusImage);
		statusImage = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/ReadyLabel.png"));
		if (layoutImage.getWidth() < layoutImage.getHeight()) {
			statusImage.setX((int) (-statusImage.getWidth() / 2));
			statusImage.setY(getHeight() - (statusImage.getHeight() * 2 / 3));
		} else {
			statusImage.setX((int) (-statusImage.getWidth() / 2));
			statusImage.setY(getHeight() - (statusImage.getHeight() / 3));
		}
		statusImage.setName("statusImage");
		addIfAbsent("statusImage", statusImage);
	}

	public int getSeatId() {
		return this.seatId;
	}

	/**
	 * Rotates screen indices so the seat whose id equals this seat's current screen index ends on
	 * screen 1, and records its new index in GameState.currentSeat. Which seats are looked up
	 * depends on capacity: two users use seats 1 and 3, three use the two present besides seat 1,
	 * and four use all.
	 */
	public void shiftSeats() {

		PlayerSeat seat1 = GameState.findSeatById(1);
		PlayerSeat seat2 = null;
		PlayerSeat seat3 = null;
		PlayerSeat seat4 = null;

		// Capacity decides which seats take part. Seats not looked up stay null and keep their
		// screen index.
		if (room.getMaxUsers() == 2) {
			seat3 = GameState.findSeatById(3);

		}

		if (room.getMaxUsers() == 3) {
			if (GameState.findSeatById(2) == null) {
				seat3 = GameState.findSeatById(3);
				seat4 = GameState.findSeatById(4);
			}

			if (GameState.findSeatById(3) == null) {
				seat2 = GameState.findSeatById(2);
				seat4 = GameState.findSeatById(4);
			}

			if (GameState.findSeatById(4) == null) {
				seat2 = GameState.findSeatById(2);
				seat3 = GameState.findSeatById(3);
			}
		}

		if (room.getMaxUsers() == 4) {
			seat3 = GameState.findSeatById(3);
			seat4 = GameState.findSeatById(4);
			seat2 = GameState.findSeatById(2);
		}

		// The case is this seat's current screen. Example: from screen 3, the seat with id 3 moves
		// to screen 1, 4 to 2, 1 to 3 and 2 to 4.
		switch (indexScreen) {

		case 1:
			if (seat3 != null) {
				seat3.setScreenIndex(3);
			}

			if (seat4 != null) {
				seat4.setScreenIndex(4);
			}

			if (seat1 != null) {
				seat1.setScreenIndex(1);
			}

			if (seat2 != null) {
				seat2.setScreenIndex(2);
			}

			// currentSeat takes the screen index that the chosen seat has just received.
			GameState.currentSeat = seat1.indexScreen;

			break;
		case 2:

			// A one-step sequence, so the seat just moves to screen 1's position over one second.
			addAction(Actions.sequence(Actions.moveTo(
					GameState.app.game.getAssets().seat1X,
					GameState.app.game.getAssets().seat1Y, 1)));
			if (GameState.findSeatById(3) != null) {
				GameState.findSeatById(3).addAction(
						Actions.sequence(Actions.moveTo(
								GameState.app.game.getAssets().seat2X,
								GameState.app.game.getAssets().seat2Y, 1)));

			}
			if (GameState.findSeatById(1) != null) {
				GameState.findSeatById(1).addAction(
						Actions.sequence(Actions.moveTo(
								GameState.app.game.getAssets().seat4X,
								GameState.app.game.getAssets().seat4Y, 1)));

			}
			if (GameState.findSeatById(4) != null) {
				GameState.findSeatById(4).addAction(
						Actions.sequence(Actions.moveTo(
								GameState.app.game.getAssets().seat3X,
								GameState.app.game.getAssets().seat3Y, 1)));

			}
			if (seat3 != null) {
				seat3.setScreenIndex(2);
			}

			if (seat4 != null) {
				seat4.setScreenIndex(3);
			}

			if (seat1 != null) {
				seat1.setScreenIndex(4);
			}

			if (seat2 != null) {
				seat2.setScreenIndex(1);
			}
			GameState.currentSeat = seat2.indexScreen;
			break;
		case 3:
			// Two moves in sequence, so each seat passes the next position before reaching its
			// target, two seconds in all.
			addAction(Actions.sequence(
					Actions.moveTo(
							GameState.app.game.getAssets().seat2X,
							GameState.app.game.getAssets().seat2Y, 1),
					Actions.moveTo(
							GameState.app.game.getAssets().seat1X,
							GameState.app.game.getAssets().seat1Y, 1)));
			if (GameState.findSeatById(2) != null) {
				GameState.findSeatById(2)
						.addAction(
								Actions.sequence(
										Actions.moveTo(
												GameState.app.game.getAssets().seat1X,
												GameState.app.game.getAssets().seat1Y, 1),
										Actions.moveTo(
												GameState.app.game.getAssets().seat4X,
												GameState.app.game.getAssets().seat4Y,
												1)));

			}
			if (GameState.findSeatById(1) != null) {
				GameState.findSeatById(1)
						.addAction(
								Actions.sequence(
										Actions.moveTo(
												GameState.app.game.getAssets().seat4X,
												GameState.app.game.getAssets().seat4Y, 1),
										Actions.moveTo(
												GameState.app.game.getAssets().seat3X,
												GameState.app.game.getAssets().seat3Y,
												1)));

			}
			if (GameState.findSeatById(4) != null) {
				GameState.findSeatById(4)
						.addAction(
								Actions.sequence(
										Actions.moveTo(
												GameState.app.game.getAssets().seat3X,
												GameState.app.game.getAssets().seat3Y, 1),
										Actions.moveTo(
												GameState.app.game.getAssets().seat2X,
												GameState.app.game.getAssets().seat2Y, 1)));

			}
			if (seat3 != null) {
				seat3.setScreenIndex(1);
			}

			if (seat4 != null) {
				seat4.setScreenIndex(2);
			}

			if (seat1 != null) {
				seat1.setScreenIndex(3);
			}

			if (seat2 != null) {
				seat2.setScreenIndex(4);
			}
			GameState.currentSeat = seat3.indexScreen;
			break;

		case 4:

			addAction(Actions.sequence(Actions.moveTo(
					GameState.app.game.getAssets().seat1X,
					GameState.app.game.getAssets().seat1Y, 1)));
			if (GameState.findSeatById(3) != null) {
				GameState.findSeatById(3).addAction(
						Actions.sequence(Actions.moveTo(
								GameState.app.game.getAssets().seat4X,
								GameState.app.game.getAssets().seat4Y, 1)));

			}
			if (GameState.findSeatById(1) != null) {
				GameState.findSeatById(1).addAction(
						Actions.sequence(Actions.moveTo(
								GameState.app.game.getAssets().seat2X,
								GameState.app.game.getAssets().seat2Y, 1)));

			}
			if (GameState.findSeatById(2) != null) {
				GameState.findSeatById(2).addAction(
						Actions.sequence(Actions.moveTo(
								GameState.app.game.getAssets().seat3X,
								GameState.app.game.getAssets().seat3Y, 1)));

			}

			if (seat3 != null) {
				seat3.setScreenIndex(4);
			}

			if (seat4 != null) {
				seat4.setScreenIndex(1);
			}

			if (seat1 != null) {
				seat1.setScreenIndex(2);
			}

			if (seat2 != null) {
				seat2.setScreenIndex(3);
			}
			GameState.currentSeat = seat4.indexScreen;

			break;
		}

	}

	/**
	 * Moves this seat next to the table child named by its seat id; without such a child, screens
	 * 2 to 4 stay put. Worked example: extraDeckWidth 64 gives rowWidth 280, and on screen 2 a 200-wide
	 * frame then goes to x 60, with its top 20 below the child's bottom edge.
	 */
	public void repositionInfo() {

		// Width of the card row that seats on screens 2 to 4 align with. The int cast truncates
		// it.
		float rowWidth = ((int) (GameState.app.game.getAssets()
				.extraDeckWidth * 5 - 40));
		switch (indexScreen) {

		// Screen 1 swaps to the Info_empty frame centred horizontally, 5 from the bottom on
		// screens under 640 high and 20 otherwise.
		case 1:
			removeIfPresent("layout", layoutImage);
			removeIfPresent("avatar", avatar);
			clearName();
			removeIfPresent("statusImage", statusImage);

			clearChips();
			disposeLayoutImage();
			layoutImage = new Image(new Texture(
					GameState.app.game.getAssets().resourceDir
							+ "/Info_empty.png"));
			layoutImage.setName("layout");
			setWidth(layoutImage.getWidth());
			setHeight(layoutImage.getHeight());

			GameState.findSeatById(1).setX(
					(ScreenScale.screenWidth / 2.0f - layoutImage.getWidth() / 2));
			if (ScreenScale.screenHeight < 640) {
				GameState.findSeatById(1).setY(5);
			} else {
				GameState.findSeatById(1).setY(20);
			}
			// The crown is moved against the new frame rather than rebuilt, using the same corner
			// geometry as showCrown.
			if (crownImage != null) {
				if (layoutImage.getWidth() < layoutImage.getHeight()) {
					crownImage
							.setX(layoutImage.getWidth()
									- ((int) crownImage.getWidth()));
					crownImage.setY((int) (layoutImage.getHeight() - (crownImage
							.getHeight() * 2 / 3)));
				} else {
					crownImage.setX(layoutImage.getWidth()
							- ((int) crownImage.getWidth() / 2));
					crownImage.setY((int) (layoutImage.getHeight() - (crownImage
							.getHeight() / 2)));
				}
			}

			GameState.findSeatById(1).clearKick();
			addActorAt(0, layoutImage);

			updateNameWithStatus();
			break;
		case 2: {
			Actor actor = table.findActor(seatId + "");
			if (actor != null) {
				addAction(Actions.moveTo((int) (rowWidth / 2 + 20 - layoutImage
						.getWidth() / 2), (actor.getY() - layoutImage
						.getHeight() - 20), 0.3f));
			}

		}
			break;
		case 3: {
			Actor actor = table.findActor(seatId + "");
			if (actor != null) {
				Console.print("vi tri");
				// Sits rowWidth plus 50 right of the child, 20 below the top. Example: rowWidth
				// 280, child x 100, screen height 640 and a frame 100 high give x 430, y 520.
				addAction(Actions.moveTo(rowWidth + actor.getX() + 50, ScreenScale.screenHeight
						- layoutImage.getHeight() - 20, 0.3f));
			}
		}
			break;

		case 4:
			Actor actor = table.findActor(seatId + "");
			if (actor != null) {
				// Centred under a point half a row right of the child, 20 below its bottom edge.
				addAction(Actions.moveTo((int) (rowWidth / 2 + actor.getX()
						- layoutImage.getWidth() / 2),
						(actor.getY() - layoutImage.getHeight() - 20), 0.3f));
			}
			break;

		}
	}

	/**
	 * Clears the crown and up marker, then puts the leave-room marker in the same corner, using
	 * the geometry of showUpImage.
	 */
	public void showRunImage() {
		removeIfPresent("vuongmien", crownImage);
		removeIfPresent("up", up);
		removeIfPresent("run", run);
		run = new Image(
				new Texture(
						GameState.app.game.getAssets().resourceDir
								+ "/leftroom_game.png"));
		if (layoutImage.getWidth() < layoutImage.getHeight()) {
			run.setX(layoutImage.getWidth() - ((int) run.getWidth()));
			run.setY((int) (layoutImage.getHeight() - (run.getHeight() * 2 / 3)));
		} else {
			run.setX(layoutImage.getWidth() - ((int) run.getWidth() / 2));
			run.setY((int) (layoutImage.getHeight() - (run.getHeight() / 2)));
		}
		run.setName("run");
		addIfAbsent("run", run);
	}

}
