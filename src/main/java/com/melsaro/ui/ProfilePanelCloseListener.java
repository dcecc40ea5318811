package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ProfilePanelCloseListener extends ActorGestureListener {

    final ProfilePanel dialog;

    ProfilePanelCloseListener(ProfilePanel dialog) {
        this.dialog = dialog;
        
    }

    /**
     * The checks run in order, so one close can move from the account form to the login form, and
     * then on to the main login panels if the login form is also completed.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    	
    	
        this.dialog.setVisible(false);
        if (GameState.app.loginScreen.accountForm.isVisible() != true ){
        	GameState.app.loginScreen.accountForm.setVisible(true);
        }
        if ( GameState.app.loginScreen.accountForm.state.completed == true ){
        	GameState.app.loginScreen.loginForm.setVisible(true);
        	   GameState.app.loginScreen.accountForm.setVisible(false);
        }
        if ( GameState.app.loginScreen.loginForm.state.completed == true ){
        	GameState.app.loginScreen.mainPanel.setVisible(true);
			GameState.app.loginScreen.titleBar.setVisible(true);
			GameState.app.loginScreen.menuBar.setVisible(true);
			GameState.app.loginScreen.infoPanel.setVisible(true);
			GameState.app.loginScreen.bottomPanel.setVisible(true);
			
            GameState.app.loginScreen.loginForm.setVisible(false);
        }
        
    
     AvatarPanel.infoOpen = false;
    }
}
