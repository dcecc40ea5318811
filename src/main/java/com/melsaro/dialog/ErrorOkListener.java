/*
 * Acts on the first touch of the error dialog's Ok button. When returnToLogin is set, it builds a
 * new LoginScreen, stores it on GameState.app, switches the game to it and resets table state.
 * When resetTable is set, it logs the screen and resets table state. With both flags true,
 * GameState.resetTable() runs twice.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.a.game.FileLogger;
import com.b.a.screens.BaseScreen;
import com.melsaro.screens.LoginScreen;
import com.melsaro.ui.GameState;

class ErrorOkListener extends InputListener {

    final ErrorDialog dialog;
    private final boolean returnToLogin;
    private final BaseScreen screen;
    private final boolean resetTable;

    ErrorOkListener(ErrorDialog errorDialog, boolean returnToLogin, BaseScreen screen, boolean resetTable) {
        this.dialog = errorDialog;
        this.returnToLogin = returnToLogin;
        this.screen = screen;
        this.resetTable = resetTable;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if(returnToLogin){
            // The new screen is stored on GameState.app before setScreen, so other code reading
            // loginScreen sees the same instance that is shown.
            GameState.app.loginScreen = new LoginScreen(screen.getGame(),"LoginScreen");
            screen.getGame().setScreen(GameState.app.loginScreen);
            GameState.resetTable();
        }
        if(resetTable){
          FileLogger.logger.printObject(screen);
          GameState.resetTable();
       }
        // InputListener's default touchDown returns false, so this listener will not receive the
        // matching touchUp or drag events.
        return super.touchDown(event, x, y, pointer, button);
    }
}
