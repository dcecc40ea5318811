/*
 * Asks whether to exit, with an ask sound, fixed question text and Yes/No buttons. Yes carries
 * ExitConfirmYesListener, which logs out through the shared app, while No gets no listener of its
 * own here. Layout mirrors the other confirmation dialogs: a centred content row, a dialog-level
 * row with colspan 10, 30 units of padding under Yes, and larger content padding when
 * ScreenScale.screenWidth exceeds 1500.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;
import com.melsaro.ui.GameState;

public class ExitConfirmDialog extends Dialog {

    /**
     * Takes no arguments; the skin, fonts, drawables and sound all come from GameState.app.game's
     * assets.
     */
    public ExitConfirmDialog() {
        super("", GameState.app.game.getAssets().getSkin());
        LobbyAssets assets = GameState.app.game.getAssets();
        assets.askSound.play();
        Label.LabelStyle style = new Label.LabelStyle(assets.dialogFont, Color.WHITE);

        TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
        tbs.font = assets.dialogFont;
        tbs.up = assets.getDrawable("NINE_BTN_UNPRESS");
        tbs.down = assets.getDrawable("NINE_BTN_PRESS");
        tbs.over = assets.getDrawable("NINE_BTN_PRESS");
        
        Label messageLabel = new Label("Bạn muốn thoát?", style);
        TextButton okButton = new TextButton("Yes",tbs);
        okButton.addListener(new ExitConfirmYesListener(this));
        TextButton cancelButton = new TextButton("No",tbs);

        Window.WindowStyle ws = new Window.WindowStyle();
        ws.titleFont = GameState.app.game.getAssets().dialogFont;
        ws.titleFontColor = Color.WHITE;
        setStyle(ws);
        setKeepWithinStage(false);
        getContentTable().row().colspan(1).center();
        getContentTable().add(messageLabel);	
        // Adds the row to the dialog's outer table, not the content table, ahead of the buttons.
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
        // Runs last so the window size includes the buttons and the padding above.
        pack();
    }
		
    /**
     * Passes straight to Dialog's default handling; the logout happens in the Yes click listener.
     */
    @Override
    protected void result(Object object) {
        super.result(object);
    }
}
