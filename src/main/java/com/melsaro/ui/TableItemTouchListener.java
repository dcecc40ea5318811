package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Touch on a user row opens a chat input for that user on the game screen.
 */
class TableItemTouchListener extends InputListener
    {
        

		final UserRow row;

        TableItemTouchListener (final UserRow row)
        {
            this.row = row;
        }

        @Override
        public boolean touchDown (final InputEvent event, final float x, final float y, final int pointer, final int button)
        {
        	// The left seat panel is hidden and its rows cleared, and the status button is
        	// disabled, before the chat input opens.
        	AppState.app.getGameScreen().leftSeatPanel.setVisible(false);
    	    AppState.app.getGameScreen().statusButton.setEnabled(false);
    	    AppState.app.getGameScreen().leftSeatPanel.bodySection.items.clear();
    	    
    	    
    	    // The user comes from the actor two levels above the touch target, not from row. That
    	    // actor must be a UserRow or the cast throws.
    	    final UserRow asdfgh = (UserRow) event.getTarget().getParent().getParent();
    	    AppState.pendingAvatar = asdfgh.user.getName();
    	    
    	    final ChatInputPanel chatInput = new ChatInputPanel(asdfgh.user.getName(), asdfgh.user.getId());
      	     
      	    AppState.app.getGameScreen().gameInfo = chatInput; 
      	    AppState.app.getGameScreen().getStage().addActor(AppState.app.getGameScreen().gameInfo);
      	    chatInput.busy=false;
    	     
            return super.touchDown (event, x, y, pointer, button);
        }
    }
