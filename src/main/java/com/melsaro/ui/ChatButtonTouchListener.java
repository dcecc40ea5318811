package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Lobby chat button: removes the conversations panel and opens a chat input for the row's user on
 * the lobby stage.
 */
class ChatButtonTouchListener extends InputListener
    {
        

		final ChatItem row;

        ChatButtonTouchListener (final ChatItem row)
        {
            this.row = row;
        }

        @Override
        public boolean touchDown (final InputEvent event, final float x, final float y, final int pointer, final int button)
        {   
            GameState.app.lobbyScreen.rowSelected = true;
    	     GameState.app.lobbyScreen.toolPanel.remove();
    	     GameState.chatPartner = row.nameLabel.getText().toString();
    	     
    	     // The recipient comes from the row this listener was made for.
    	    final ChatInputPanel chatInput = new ChatInputPanel(row.userName, row.userId);
      	    GameState.app.lobbyScreen.chatInputPanel = chatInput;
      	    GameState.app.lobbyScreen.getStage()
	    	     .addActor(chatInput);
      	    // inLobby is true here; the game-screen path in TableItemTouchListener sets it false.
      	    chatInput.inLobby=true;
      	    
    	     GameState.app.game.getAssets().mailButton.setChecked(false);
    	     
            // Returning false leaves the touch unclaimed, so this listener gets no drag or touchUp
            // for it.
            return false;
        }
    }
