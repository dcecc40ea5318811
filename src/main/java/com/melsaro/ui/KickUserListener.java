/*
 * Opens a kick dialog for the seat's user when the seat is touched, and keeps the shown dialog in
 * the shared assets' dialog field.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.dialog.KickPlayerDialog;

class KickUserListener extends ActorGestureListener {
    final PlayerSeat owner;

    KickUserListener(PlayerSeat container) {
        owner = container;
    }

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The dialog is shown on the seat's own stage, so the seat must already be on a stage when
        // it is touched.
        GameState.app.game.getAssets().dialog = new KickPlayerDialog("Kick user", GameState.app.game.getAssets().getSkin(), owner.user).show(owner.getStage());
    }
}
