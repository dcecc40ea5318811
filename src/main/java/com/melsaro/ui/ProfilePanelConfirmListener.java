/*
 * Applies the chosen avatar when the profile panel's confirm button is released. The button is
 * toggled on press and toggled back on release, so it looks pressed only while held. avatarChosen
 * and chosenAvatar are inherited statics, since ProfilePanel declares none, so they are the same
 * fields AvatarDialogConfirmListener reads.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.dialog.MessageDialog;

class ProfilePanelConfirmListener extends ActorGestureListener {

    final ProfilePanel dialog;

    ProfilePanelConfirmListener(ProfilePanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        super.touchDown(event, x, y, pointer, button);
        this.dialog.leftButton.toggle();
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        this.dialog.leftButton.toggle();
        
        
        
        // The pending avatar is applied only when avatarChosen is true. Otherwise a message dialog is
        // shown on the statement stage.
        if (ProfilePanel.avatarChosen != true) {
        	  // The warning goes on the statement screen's stage and is kept in the assets' dialog
        	  // field; on success the pending avatar is passed to app.changeAvatar.
        	  GameState.app.game.getAssets().dialog = new MessageDialog("Bạn chưa chọn avatar").show(GameState.app.statementScreen.getStage());		                		} else {
            GameState.app.changeAvatar(ProfilePanel.chosenAvatar);
        }
    }
}
