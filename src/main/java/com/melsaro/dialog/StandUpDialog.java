/*
 * Asks whether the player wants to stand up, with an ask sound, fixed body text and Yes/No
 * buttons. The message argument becomes the window title and the skin comes from the caller. Yes
 * carries StandUpYesListener, which closes the dialog and then sends the stand-up request, while
 * No gets no listener of its own here. Layout matches the other confirmation dialogs, with larger
 * padding when ScreenScale.screenWidth exceeds 1500.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;
import com.melsaro.ui.GameState;

public class StandUpDialog extends Dialog{

    public StandUpDialog(String message, Skin skin) {
        // The title text set here is drawn with the window style applied below, whose title font
        // is the shared dialog font in white.
        super(message, skin);
        LobbyAssets assets = GameState.app.game.getAssets();
        assets.askSound.play();
        Label.LabelStyle style = new Label.LabelStyle(assets.dialogFont, Color.WHITE);

        TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
        tbs.font = assets.dialogFont;
        tbs.up = assets.getDrawable("NINE_BTN_UNPRESS");
        tbs.down = assets.getDrawable("NINE_BTN_PRESS");
        tbs.over = assets.getDrawable("NINE_BTN_PRESS");
        
        Label messageLabel = new Label("Bạn muốn đứng lên?", style);
        TextButton okButton = new TextButton("Yes",tbs);
        okButton.addListener(new StandUpYesListener(this));
        // No listener is added to this button here, unlike Yes.
        TextButton cancelButton = new TextButton("No",tbs);

        Window.WindowStyle ws = new Window.WindowStyle();
        ws.titleFont = GameState.app.game.getAssets().dialogFont;
        ws.titleFontColor = Color.WHITE;
        setStyle(ws);
        setKeepWithinStage(false);
        getContentTable().row().colspan(1).center();
        getContentTable().add(messageLabel);	
        // Starts a row with colspan 10 on the dialog's outer table rather than the content table.
        row().colspan(10);
        button(okButton).padBottom(30);
        button(cancelButton);
        setBackground(assets.getDrawable("dialogResBg"));
        if(ScreenScale.screenWidth > 1500){
            getContentTable().padBottom(50);
            getContentTable().padLeft(100);
            getContentTable().padRight(100);
            getContentTable().padTop(50);
        }
        // Sizes the window after the content, buttons and padding are all set.
        pack();
    }
    
    /**
     * Passes straight to Dialog's default handling; the stand-up action runs in the Yes click
     * listener.
     */
    @Override
    protected void result(Object object) {
        super.result(object);
    }
}
