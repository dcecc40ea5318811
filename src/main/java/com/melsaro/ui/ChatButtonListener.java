package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Game-screen chat button: hides the right seat panel and opens a chat input for the row's user on
 * the stage.
 */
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
    	     AppState.app.getGameScreen().rightSeatPanel.setVisible(false);
    	     AppState.pendingAvatar = row.nameLabel.getText().toString();
    	     
    	     // The recipient comes from the PanelTab two levels above the touched actor, not from
    	     // row.
    	     PanelTab tempTab = (PanelTab) event.getTarget().getParent().getParent();
    	    final ChatInputPanel chatInput = new ChatInputPanel(tempTab.userName, tempTab.userId);
      	     
      	    AppState.app.getGameScreen().gameInfo = chatInput;
    	     AppState.app.getGameScreen().getStage().addActor(chatInput);
    	     
    	     AppState.app.assetLoader.getAssets().messageButton.setEnabled(false);
    	     
            // Returning false leaves the touch unclaimed, so this listener gets no drag or touchUp
            // for it.
            return false;
        }
    }
