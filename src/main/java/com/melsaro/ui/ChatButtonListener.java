/*
 * Chat button on a game-screen conversation row: hides the right seat panel, records the row's
 * name as the chat partner and opens a chat input on the table view's stage.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ChatButtonListener extends InputListener
    {
        

		final ChatItem row;

        ChatButtonListener (final ChatItem row)
        {
            this.row = row;
        }

        @Override
        public boolean touchDown (final InputEvent event, final float x, final float y, final int pointer, final int button)
        {   
    	     GameState.app.getTableView().rightSeatPanel.setVisible(false);
    	     GameState.chatPartner = row.nameLabel.getText().toString();
    	     
    	     // The cast requires the button to sit two levels below a PanelTab; the recipient
    	     // comes from that tab, not from the row field.
    	     PanelTab tempTab = (PanelTab) event.getTarget().getParent().getParent();
    	    final ChatInputPanel chatInput = new ChatInputPanel(tempTab.userName, tempTab.userId);
      	     
      	    GameState.app.getTableView().gameInfo = chatInput;
    	     GameState.app.getTableView().getStage().addActor(chatInput);
    	     
    	     GameState.app.game.getAssets().messageButton.setChecked(false);
    	     
            // Returning false leaves the touch unclaimed, so this listener gets no later touchUp.
            return false;
        }
    }
