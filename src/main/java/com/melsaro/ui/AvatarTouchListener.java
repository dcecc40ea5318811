/*
 * Reacts to a touch release on the avatar panel by opening a dialog over the current screen,
 * choosing the lobby or statement path by comparing the game's active screen. Each path hides or
 * detaches the screen's other panels, adds a newly built dialog to that screen's stage and sets
 * AvatarPanel's matching static flag. While that flag is set, later touches on that screen do
 * nothing, so another dialog opens only after the flag is cleared elsewhere.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class AvatarTouchListener extends ActorGestureListener
{
	final AvatarPanel panel;
	

	AvatarTouchListener (final AvatarPanel panel)
    {
        this.panel = panel;
    }
	
	@Override
    public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
    	

/**
 * LOBBY ACTOR
 */
    	if(GameState.app.game.getScreen() == GameState.app.lobbyScreen){
    		
    		// While profileOpen is set, further touches on the lobby do nothing.
    		if(AvatarPanel.profileOpen){
    			return;
    		} else {
	    		AvatarPickerPanel.visible = true;
	    		
	    		GameState.app.lobbyScreen.roomListPanel.setVisible(false);
	        	GameState.app.lobbyScreen.playerInfoPanel.setVisible(false);
	        	
	    		// overlayShown and bottomShown tell whether the user list and chat panels are up;
	    		// remove() detaches them from the stage instead of hiding them.
	    		if(GameState.app.lobbyScreen.overlayShown)
	    			GameState.app.lobbyScreen.userListPanel.remove();
	    		if(GameState.app.lobbyScreen.bottomShown)
	    			GameState.app.lobbyScreen.chatPanel.remove();
	    		
	    		// The tool panel and chat input panel can be null, so each is checked before its
	    		// visibility is read.
	    		if(!(GameState.app.lobbyScreen.toolPanel == null))
		        	if(GameState.app.lobbyScreen.toolPanel.isVisible())
		        		GameState.app.lobbyScreen.toolPanel.remove();
				
	    		// The mail button is unchecked, as its panel is closed.
	    		if(GameState.app.game.getAssets().mailButton.isChecked())
	    			GameState.app.game.getAssets().mailButton.setChecked(false);
	    		if(!(GameState.app.lobbyScreen.chatInputPanel == null))
	    			if(GameState.app.lobbyScreen.chatInputPanel.isVisible())
	    				GameState.app.lobbyScreen.chatInputPanel.remove();
	    		
		    	// A fresh dialog is built on every open and replaces the reference held in
		    	// profileDialog.
		    	AvatarPanel.profileDialog = new AvatarDialog();
		    	GameState.app.lobbyScreen.getStage().addActor(AvatarPanel.profileDialog);
		    	
		    	AvatarPanel.profileOpen = true;
    		}
    	
    	}
/**
 * STATEMENT ACTOR
 */
    	if(GameState.app.game.getScreen() == GameState.app.statementScreen){
    		
    		if(AvatarPanel.infoOpen){
    			
    		} else {
	    		// On this screen the picker's static pressed flag is set rather than visible.
	    		AvatarPickerPanel.pressed = true;
	    		
	    		// A selected row in the mid panel hides the lobby content, and a selected row in
	    		// its footer hides all five surrounding groups.
	    		if(GameState.app.statementScreen.gameLayout.midPanel.rowSelected)
	        		GameState.app.statementScreen.lobbyContentPanel.setVisible(false);
	        	if(GameState.app.statementScreen.lobbyContentPanel.footerPanel.rowSelected){
	        		GameState.app.statementScreen.topGroup.setVisible(false);
	        		GameState.app.statementScreen.leftGroup.setVisible(false);
	        		GameState.app.statementScreen.bottomGroup.setVisible(false);
	        		GameState.app.statementScreen.rightGroup.setVisible(false);
	        		GameState.app.statementScreen.bottomLeftGroup.setVisible(false);
	        	}
	    		if(GameState.app.statementScreen.gameLayout.isVisible())
	    			GameState.app.statementScreen.gameLayout.setVisible(false);
	    		
	    		AvatarPanel.infoDialog = new ProfilePanel();
		    	GameState.app.statementScreen.getStage().addActor(AvatarPanel.infoDialog);
		    	
		    	AvatarPanel.infoOpen = true;
    		}
    	}
    }
}
