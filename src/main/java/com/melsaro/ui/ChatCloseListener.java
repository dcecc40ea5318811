package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ChatCloseListener extends ActorGestureListener{

	final ChatPanel chatPanel;

	ChatCloseListener(ChatPanel chatPanel){
		
		this.chatPanel = chatPanel;

	}

	/**
	 * Closing shows the lobby's room list and panels again and removes its message panel from
	 * its parent.
	 */
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		
		// The super call keeps the gesture detector's touch state up to date.
		super.touchUp(event, x, y, pointer, button);
		
		GameState.app.lobbyScreen.roomListPanel.setVisible(true);
		GameState.app.lobbyScreen.playerInfoPanel.setVisible(true);
		GameState.app.lobbyScreen.createRoomDialog.setVisible(true);
		
		GameState.app.lobbyScreen.chatPanel.remove();


	}





}
