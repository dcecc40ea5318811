package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * On release, closes the game screen's popup and restores the chat, info and status panels that
 * the popup hid.
 */
class SettingsCloseListener extends ActorGestureListener {
    final ListScreenPanel owner;

    SettingsCloseListener(ListScreenPanel container) {
        owner = container;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        GameState.app.resources.getAssets().messageButton.setChecked(false);
        GameState.app.getGameScreen().popupPanel.setVisible(false);
        // The popup is hidden before its field is cleared. Swapping these two lines would call
        // setVisible on null.
        GameState.app.getGameScreen().popupPanel = null;
        GameState.app.getGameScreen().chatPanel.setVisible(true);
        GameState.app.getGameScreen().infoPanel.setVisible(true);
        GameState.app.getGameScreen().statusPanel.setVisible(true);
    }
}
