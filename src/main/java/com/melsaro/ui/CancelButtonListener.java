/*
 * Closes the create-room dialog from its cancel button. Touch-down toggles the button and touch-up
 * toggles it back, so it shows its other state only while held; touch-up then removes the blur
 * image and the dialog.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class CancelButtonListener extends ActorGestureListener {
	final CreateRoomDialog dialog;

	CancelButtonListener(CreateRoomDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
		super.touchDown(event, x, y, pointer, button);
		this.dialog.cancelButton.toggle();
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		this.dialog.cancelButton.toggle();
		// Removes the shared blur image and the create-room dialog from their parents.
		GameState.app.game.getAssets().blurImage.remove();
		// Removes the dialog that the lobby screen references, not the dialog field.
		GameState.app.lobbyScreen.createRoomDialog.remove();
	}
}
