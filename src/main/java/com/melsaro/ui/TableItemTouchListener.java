/*
 * Starts a private chat from a user row in the table view: closes the left seat panel, unchecks
 * the status button, clears the footer's rows and opens a chat input for the row's user on the
 * table view's stage.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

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
        	GameState.app.getTableView().leftSeatPanel.setVisible(false);
    	    GameState.app.getTableView().statusButton.setChecked(false);
    	    GameState.app.getTableView().leftSeatPanel.footerPanel.rows.clear();
    	    
    	    
    	    // The user comes from the row this listener was made for.
    	    GameState.chatPartner = row.user.getName();
    	    
    	    // The panel is also stored as the table view's gameInfo, and inLobby=false marks it as
    	    // opened from the game screen.
    	    final ChatInputPanel chatInput = new ChatInputPanel(row.user.getName(), row.user.getId());
      	     
      	    GameState.app.getTableView().gameInfo = chatInput; 
      	    GameState.app.getTableView().getStage().addActor(GameState.app.getTableView().gameInfo);
      	    chatInput.inLobby=false;
    	     
            // The base InputListener returns false, so the touch is not claimed.
            return super.touchDown (event, x, y, pointer, button);
        }
    }
