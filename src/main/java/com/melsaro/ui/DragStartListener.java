package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Starts dragging a lobby user out into a new chat input panel.
 */
class DragStartListener extends InputListener {
	
	final UserRow row;
	
	DragStartListener(UserRow avatarRow) {
		row = avatarRow;
	}
	
	@Override
	public boolean touchDown(final InputEvent event, float x, float y, int pointer, int button) {
		
		GameState.app.lobbyScreen.dragging = true;
		// Removes the players panel from the stage while the drag is in progress.
		GameState.app.lobbyScreen.userListPanel.remove();
		
		// The user comes from the row this listener was made for.
		
		GameState.chatPartner = row.user.getName();
		
		ChatInputPanel panel = new ChatInputPanel(row.user.getName(), row.user.getId());
		GameState.app.lobbyScreen.chatInputPanel = panel;
	
		GameState.app.lobbyScreen.getStage().addActor(GameState.app.lobbyScreen.chatInputPanel);
		GameState.app.lobbyScreen.chatInputPanel.inLobby = true;
		
		
		// The default InputListener returns false here, so this listener receives no further
		// touchUp or drag events for this touch.
		return super.touchDown(event, x, y, pointer, button);
	}
}
