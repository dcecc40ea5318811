package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.a.game.FileLogger;
import com.b.a.screens.BaseScreen;
import com.melsaro.screens.LoginScreen;
import com.melsaro.ui.GameState;

/**
 * Acts on press (touchDown) rather than on a completed click.
 */
class MessageOkListener extends InputListener {

    final ErrorDialog dialog;
    private final boolean returnToLogin;
    private final BaseScreen game;
    private final boolean quitApp;

    MessageOkListener(ErrorDialog errorDialog, boolean returnToLogin, BaseScreen game, boolean quitApp) {
        this.dialog = errorDialog;
        this.returnToLogin = returnToLogin;
        this.game = game;
        this.quitApp = quitApp;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if(returnToLogin){
            // A fresh LoginScreen is stored in app state before the screen switch, then the table
            // is reset.
            GameState.app.loginScreen = new LoginScreen(game.getGame(),"LoginScreen");
            game.getGame().setScreen(GameState.app.loginScreen);
            GameState.resetTable();
        }
        // If returnToLogin also ran, the table is reset a second time.
        if(quitApp){
          FileLogger.logger.printObject(game);
          GameState.resetTable();
       }
        // Returns the default result, so this listener does not claim the touch and the button
        // still gets its click.
        return super.touchDown(event, x, y, pointer, button);
    }
}
