/*
 * Shows an error message with the error sound and a single Ok button. The text argument becomes
 * the body label, not the title. The button's ErrorOkListener receives the caller's returnToLogin
 * and resetTable choices and the screen used for navigation, and acts on touch down. Styling and
 * padding match the other dialogs in this package: shared dialog font, nine-patch button
 * drawables, the dialogResBg background, and 50/100 padding when ScreenScale.screenWidth exceeds
 * 1500.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;
import com.b.a.screens.BaseScreen;
import com.melsaro.ui.GameState;

public class ErrorDialog extends Dialog{

        
        /**
         * The two flags are independent; when both are true, both branches run in order. screen must
         * be non-null when returnToLogin is set.
         */
        public ErrorDialog(String text,final boolean returnToLogin,final boolean resetTable,final BaseScreen screen ) {
      super("", GameState.app.game.getAssets().getSkin());
            LobbyAssets assets = GameState.app.game.getAssets();
            assets.errorSound.play();
      Label.LabelStyle style = new Label.LabelStyle(assets.dialogFont, Color.WHITE);

      TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
        tbs.font = assets.dialogFont;
        tbs.up = assets.getDrawable("NINE_BTN_UNPRESS");
        tbs.down = assets.getDrawable("NINE_BTN_PRESS");
        tbs.over = assets.getDrawable("NINE_BTN_PRESS");
        
        Label messageLabel = new Label(text, style);
        TextButton okButton = new TextButton("Ok", tbs);
        
        // The flags are primitives passed by value, so later changes by the caller cannot affect
        // the listener. Being an InputListener, it reacts on touch down rather than on a completed
        // click.
        okButton.addListener(new ErrorOkListener(this, returnToLogin, screen, resetTable));
          
          
          Window.WindowStyle ws = new Window.WindowStyle();
        ws.titleFont = GameState.app.game.getAssets().dialogFont;
        ws.titleFontColor = Color.WHITE;
        setStyle(ws);
        setKeepWithinStage(false);
        // Starts a content row so the message label sits on its own line above the button table.
        getContentTable().row();
        getContentTable().add(messageLabel);
        button(okButton).padBottom(30);;
        setBackground(assets.getDrawable("dialogResBg"));
        if(ScreenScale.screenWidth > 1500){
            getContentTable().padBottom(50);
            getContentTable().padLeft(100);
            getContentTable().padRight(100);
            getContentTable().padTop(50);
        }
      // Sizes the window to the message, which varies with the caller's text, plus any padding
      // added above.
      pack();
    }
        
    
    }
