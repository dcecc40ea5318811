package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * On touch release, it closes the chat popup on the login screen when the owner is busy, otherwise
 * on the game screen.
 */
class TouchUpListener extends ActorGestureListener {

    final ChatInput owner;

    TouchUpListener(ChatInput ChatInput) {
        this.owner = ChatInput;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The base class runs first so its gesture tracking sees the release.
        super.touchUp(event, x, y, pointer, button);
        if(owner.busy) {
            AppState.app.loginScreen.popupPanel.remove();
            // The field is cleared after removal so the screen no longer holds the removed panel.
            AppState.app.loginScreen.popupPanel = null;
            // The three login buttons are shown again.
            AppState.app.loginScreen.topButton.setVisible(true);
            AppState.app.loginScreen.middleButton.setVisible(true);
            AppState.app.loginScreen.bottomButton.setVisible(true);
        } else {
            AppState.app.getGameScreen().dialogPanel.remove();
            AppState.app.getGameScreen().dialogPanel = null;
            AppState.app.getGameScreen().sidePanel.setVisible(true);
            AppState.app.getGameScreen().rightPanel.setVisible(true);
            AppState.app.getGameScreen().bottomPanel.setVisible(true);

            // Unchecks the toggle, hides the chat input and empties its box, so the next opening
            // starts blank.
            AppState.app.getGameScreen().chatToggle.setChecked(false);
            AppState.app.getGameScreen().chatInput.setVisible(false);
            AppState.app.getGameScreen().chatInput.inputRow.inputBox.clear();
        }
    }
}
