package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class ToolPanelCloseListener extends ActorGestureListener {
    final ToolPanel owner;

    ToolPanelCloseListener(ToolPanel container) {
        owner = container;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        GameState.app.resources.getAssets().rightButton.setChecked(false);
        // The overlay is removed from its parent before its field is nulled. The reverse order
        // would call remove on null.
        GameState.app.loginScreen.overlay.remove();

        GameState.app.loginScreen.searchField.setVisible(true);
        GameState.app.loginScreen.roomPanel.setVisible(true);
        GameState.app.loginScreen.backImage.setVisible(true);

        GameState.app.loginScreen.overlay = null;

        // The bottom bar is shown again only when it is currently hidden.
        if(!GameState.app.loginScreen.bottomBar.isVisible()) {
            GameState.app.loginScreen.bottomBar.setVisible(true);
        }
    }
}
