package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Starts dragging a lobby user out into a new chat input panel.
 */
class DragStartListener extends InputListener {
	
	final LobbyRow row;
	
	DragStartListener(LobbyRow avatarRow) {
		row = avatarRow;
	}
	
	@Override
	public boolean touchDown(final InputEvent event, float x, float y, int pointer, int button) {
		
		GameState.app.loginScreen.dragging = true;
		// Removes the lobby screen from the stage while the drag is in progress.
		GameState.app.loginScreen.lobbyScreen.remove();
		
		// The touched actor sits two levels below its row
		LobbyRow avatarRow = (LobbyRow) event.getTarget().getParent().getParent();
		
		GameState.pendingAvatar = avatarRow.user.getName();
		
		ChatInputPanel panel = new ChatInputPanel(avatarRow.user.getName(), avatarRow.user.getId());
		GameState.app.loginScreen.dragPanel = panel;
	
		GameState.app.loginScreen.getStage().addActor(GameState.app.loginScreen.dragPanel);
		GameState.app.loginScreen.dragPanel.busy = true;
		
		
		// The default InputListener returns false here, so this listener receives no further
		// touchUp or drag events for this touch.
		return super.touchDown(event, x, y, pointer, button);
	}
}
