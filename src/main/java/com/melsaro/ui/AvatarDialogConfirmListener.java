/*
 * Applies the chosen avatar when the dialog's confirm button is released. The button is toggled on
 * press and toggled back on release, so it looks pressed only while held. The release then either
 * warns that no avatar is chosen or passes the pending choice to app.changeAvatar.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.dialog.MessageDialog;

class AvatarDialogConfirmListener extends ActorGestureListener {

    final AvatarDialog dialog;

    AvatarDialogConfirmListener(AvatarDialog dialog) {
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
        // Undoes the toggle made in touchDown, so the button ends in its original state.
        this.dialog.leftButton.toggle();
        
        
        
        // The pending avatar is applied only when avatarChosen is true. Otherwise a message dialog is
        // shown on the lobby stage.
        if (AvatarDialog.avatarChosen != true) {
        	  // avatarChosen and chosenAvatar are inherited statics, since AvatarDialog declares
        	  // none, so these are the same fields that ProfilePanelConfirmListener reads. The
        	  // warning dialog returned by show is kept in the assets' dialog field.
        	  GameState.app.game.getAssets().dialog = new MessageDialog("Bạn chưa chọn avatar").show(GameState.app.lobbyScreen.getStage());		                		} else {
            GameState.app.changeAvatar(AvatarDialog.chosenAvatar);
        }
    }
}
