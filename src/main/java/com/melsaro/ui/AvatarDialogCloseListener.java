/*
 * Hides the avatar dialog when its close button is released and restores the lobby. The top bar,
 * footer, player info and room list reappear, and the selected user and chat partner are cleared.
 * When a table screen exists, its status button is unchecked and its chat is shown again.
 * AvatarPanel.profileOpen is then cleared.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.hud.layout.TableLayout;

class AvatarDialogCloseListener extends ActorGestureListener {

    final AvatarDialog dialog;

    AvatarDialogCloseListener(AvatarDialog dialog) {
        this.dialog = dialog;
        
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    	

        this.dialog.setVisible(false);
       GameState.app.lobbyScreen.topBar.setVisible(true);
       GameState.app.lobbyScreen.footerBar.setVisible(true);
       GameState.app.lobbyScreen.playerInfoPanel.setVisible(true);
        GameState.app.lobbyScreen.roomListPanel.setVisible(true);
        // Both are reset to empty strings rather than null, matching the defaults set in
        // GameState.
        GameState.selectedUserName = "";
        GameState.chatPartner = "";
        	
        // tableScreen is null while no table is open, so the table steps run only when one exists.
        if (GameState.app.tableScreen != null ){
        	GameState.app.getTableView().statusButton.setChecked(false);
           	TableLayout.showChat(GameState.app.tableScreen);
           }
        AvatarPanel.profileOpen = false;
    }
}
