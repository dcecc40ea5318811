/*
 * Hides the profile panel when its close button is released and restores the statement screen
 * according to which row was selected, then clears AvatarPanel.infoOpen.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ProfilePanelCloseListener extends ActorGestureListener {

    final ProfilePanel dialog;

    ProfilePanelCloseListener(ProfilePanel dialog) {
        this.dialog = dialog;
        
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    	
    	
        this.dialog.setVisible(false);
        // These checks run in order, and later ones can undo earlier ones. With the mid-panel row
        // selected, gameLayout is shown and then hidden again in favour of lobbyContentPanel. If
        // the footer row is also selected, lobbyContentPanel is hidden too and the five edge
        // groups are shown.
        if (GameState.app.statementScreen.gameLayout.isVisible() != true ){
        	GameState.app.statementScreen.gameLayout.setVisible(true);
        }
        if ( GameState.app.statementScreen.gameLayout.midPanel.rowSelected == true ){
        	GameState.app.statementScreen.lobbyContentPanel.setVisible(true);
        	   GameState.app.statementScreen.gameLayout.setVisible(false);
        }
        if ( GameState.app.statementScreen.lobbyContentPanel.footerPanel.rowSelected == true ){
        	GameState.app.statementScreen.topGroup.setVisible(true);
			GameState.app.statementScreen.leftGroup.setVisible(true);
			GameState.app.statementScreen.bottomGroup.setVisible(true);
			GameState.app.statementScreen.rightGroup.setVisible(true);
			GameState.app.statementScreen.bottomLeftGroup.setVisible(true);
			
            GameState.app.statementScreen.lobbyContentPanel.setVisible(false);
        }
        
    
     AvatarPanel.infoOpen = false;
    }
}
