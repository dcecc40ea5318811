package com.melsaro.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.AppState;

class HallReturnListener extends ActorGestureListener {
    final StatementScreen screen;

    HallReturnListener(StatementScreen statementScreen) {
        screen = statementScreen;
    }

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        super.touchDown(event, x, y, pointer, button);
        AppState.app.assetLoader.getLobbyAssets().homeButton.toggle();
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (AppState.app.assetLoader.getLobbyAssets().homeButton.isToggled()) {
            if (screen.lobbyContentPanel.footerPanel.buttonsHidden) {
                AppState.app.assetLoader.getLobbyAssets().passButton.setVisible(true);
                AppState.app.assetLoader.getLobbyAssets().exitButton.setVisible(true);
                screen.getGame().setScreen(new LobbyScreen(screen.getGame(), "Hall"));
            } else {
                screen.getGame().setScreen(new LobbyScreen(screen.getGame(), "Hall"));
            }
        }
        AppState.app.assetLoader.getLobbyAssets().homeButton.toggle();
        super.touchUp(event, x, y, pointer, button);
    }

}
