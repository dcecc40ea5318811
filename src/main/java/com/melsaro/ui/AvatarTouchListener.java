package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * On touch up, opens a profile dialog for the current screen, and only if that screen's open flag
 * is clear.
 */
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
 * LOGIN ACTOR
 */
    	if(AppState.app.assetLoader.getScreen() == AppState.app.loginScreen){
    		
    		// While profileOpen is set, further touches on the login screen do nothing.
    		if(AvatarPanel.profileOpen){
    			return;
    		} else {
	    		LoginPanel.visible = true;
	    		
	    		// Hides the bars and any open mail, message, chat panel or chat input before
	    		// adding the dialog. The chat panel and input are null-checked because they may
	    		// not exist yet.
	    		AppState.app.loginScreen.topBar.setVisible(false);
	        	AppState.app.loginScreen.bottomBar.setVisible(false);
	        	
	    		if(AppState.app.loginScreen.mailShown)
	    			AppState.app.loginScreen.mailPanel.remove();
	    		if(AppState.app.loginScreen.messageShown)
	    			AppState.app.loginScreen.messagePanel.remove();
	    		
	    		if(!(AppState.app.loginScreen.chatPanel == null))
		        	if(AppState.app.loginScreen.chatPanel.isVisible())
		        		AppState.app.loginScreen.chatPanel.remove();
				
	    		// The mail button is disabled while the dialog is up.
	    		if(AppState.app.assetLoader.getAssets().mailButton.isEnabled())
	    			AppState.app.assetLoader.getAssets().mailButton.setEnabled(false);
	    		if(!(AppState.app.loginScreen.chatInput == null))
	    			if(AppState.app.loginScreen.chatInput.isVisible())
	    				AppState.app.loginScreen.chatInput.remove();
	    		
		    	AvatarPanel.profileDialog = new AvatarDialog();
		    	AppState.app.loginScreen.getOverlay().addActor(AvatarPanel.profileDialog);
		    	
		    	// Set after the dialog is added, so later touches can't stack a second one.
		    	AvatarPanel.profileOpen = true;
    		}
    	
    	}
/**
 * LOBBY ACTOR
 */
    	if(AppState.app.assetLoader.getScreen() == AppState.app.lobbyScreen){
    		
    		if(AvatarPanel.infoOpen){
    			
    		} else {
	    		LoginPanel.pressed = true;
	    		
	    		// An expanded header hides the side panel. An expanded side bar also hides the
	    		// menu button, search bar, side menu, lobby list and chat box.
	    		if(AppState.app.lobbyScreen.header.headerBar.expanded)
	        		AppState.app.lobbyScreen.side.setVisible(false);
	        	if(AppState.app.lobbyScreen.side.sideBar.expanded){
	        		AppState.app.lobbyScreen.menuButton.setVisible(false);
	        		AppState.app.lobbyScreen.searchBar.setVisible(false);
	        		AppState.app.lobbyScreen.sideMenu.setVisible(false);
	        		AppState.app.lobbyScreen.lobbyList.setVisible(false);
	        		AppState.app.lobbyScreen.chatBox.setVisible(false);
	        	}
	    		if(AppState.app.lobbyScreen.header.isVisible())
	    			AppState.app.lobbyScreen.header.setVisible(false);
	    		
	    		AvatarPanel.infoDialog = new ProfilePanel();
		    	AppState.app.lobbyScreen.getOverlay().addActor(AvatarPanel.infoDialog);
		    	
		    	// Blocks a second ProfilePanel while this one is open.
		    	AvatarPanel.infoOpen = true;
    		}
    	}
    }
}
