/*
 * StatementScreen attaches this to the shared home button to leave the statement screen for a new
 * "Hall" LobbyScreen. touchDown flips the button's checked state, and touchUp reads that state,
 * switches screens when it is checked, then flips it back.
 */
package com.melsaro.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

class HallReturnListener extends ActorGestureListener {
    final StatementScreen screen;

    HallReturnListener(StatementScreen statementScreen) {
        screen = statementScreen;
    }

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        super.touchDown(event, x, y, pointer, button);
        GameState.app.game.getAssets().homeButton.toggle();
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Example: a button unchecked at press becomes checked in touchDown, so this branch
        // switches screens, and the toggle below returns it to unchecked.
        if (GameState.app.game.getAssets().homeButton.isChecked()) {
            // Both branches open the same lobby; a selected footer row only adds making the pass
            // and exit buttons visible again.
            if (screen.lobbyContentPanel.footerPanel.rowSelected) {
                GameState.app.game.getAssets().passButton.setVisible(true);
                GameState.app.game.getAssets().exitButton.setVisible(true);
                screen.getGame().setScreen(new LobbyScreen(screen.getGame(), "Hall"));
            } else {
                screen.getGame().setScreen(new LobbyScreen(screen.getGame(), "Hall"));
            }
        }
        GameState.app.game.getAssets().homeButton.toggle();
        super.touchUp(event, x, y, pointer, button);
    }

}
