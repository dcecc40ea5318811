/*
 * Submits the create-room form. Press and release each toggle the create button. On release the
 * dialog's text fields and selects are read, a CreateRoom request is recorded in GameState, and
 * the app's createRoom is called with the values.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class CreateRoomButtonListener extends ActorGestureListener {
	private String players;
	private String time;
	private boolean privateRoom;
	private boolean passwordRoom;
	final CreateRoomDialog dialog;

	CreateRoomButtonListener(CreateRoomDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
		super.touchDown(event, x, y, pointer, button);
		this.dialog.createButton.toggle();
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		this.dialog.createButton.toggle();
		// Stores the entered values back on the dialog, so they stay there after submission.
		this.dialog.roomName = this.dialog.stakeField.getText().toString();
		this.dialog.roomPassword = this.dialog.passwordField.getText().toString();
		// Players and time are the selected strings: "2" to "4" for players, and "30", "45" or
		// "60" for time.
		this.players = this.dialog.playersSelect.getSelected().toString();
		// The stake field text (roomName) goes first, as createRoom's maxStake; "200" fills its
		// unused roomName slot.
		String stake = "200";
		this.time = this.dialog.timeSelect.getSelected().toString();
		GameState.pendingRequest = "CreateRoom";
		GameState.app.createRoom(this.dialog.roomName, stake, this.dialog.roomPassword, this.players, this.passwordRoom, this.privateRoom, this.time);
	}
}
