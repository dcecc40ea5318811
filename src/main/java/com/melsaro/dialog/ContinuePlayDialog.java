/*
 * Shows a fixed question asking whether to keep playing, with Có and Không buttons styled from the
 * lobby assets and an ask sound on open. The caller's text is not displayed. Yes goes through
 * confirm() to sendConfirmStaying, while No only closes the dialog through
 * GameState.app.closeDialog(). The layout uses a centred content row, a dialog-level row with
 * colspan 10, and larger padding when ScreenScale.screenWidth exceeds 1500.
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

/**
 * Asks whether to keep playing. The text passed in is stored so confirm() can hand it to
 * sendConfirmStaying.
 */
public class ContinuePlayDialog extends Dialog{
	/**
	 * Public and mutable, so confirm() sends whatever the field holds at the moment Yes is
	 * clicked.
	 */
	public String text;
	public ContinuePlayDialog(String text) {
        super("", GameState.app.game.getAssets().getSkin());
		LobbyAssets assets = GameState.app.game.getAssets();
		assets.askSound.play();
		this.text = text;
		Label.LabelStyle style = new Label.LabelStyle(assets.dialogFont, Color.WHITE);

		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
        tbs.font = assets.dialogFont;
        tbs.up = assets.getDrawable("NINE_BTN_UNPRESS");
        tbs.down = assets.getDrawable("NINE_BTN_PRESS");
        tbs.over = assets.getDrawable("NINE_BTN_PRESS");
        
		Label messageLabel = new Label("Bạn muốn chơi tiếp?", style);
		TextButton okButton = new TextButton("Có",tbs);
		okButton.addListener(new ContinuePlayYesListener(this));
		TextButton cancelButton = new TextButton("Không",tbs);
		cancelButton.setWidth(50);
		cancelButton.addListener(new ContinuePlayNoListener(this));

		Window.WindowStyle ws = new Window.WindowStyle();
        ws.titleFont = GameState.app.game.getAssets().dialogFont;
        ws.titleFontColor = Color.WHITE;
        setStyle(ws);
        setKeepWithinStage(false);
        // Starts a centred single-column row in the content table for the question label.
        getContentTable().row().colspan(1).center();
        getContentTable().add(messageLabel);
        // Called on the dialog itself rather than on its content table, so this row belongs to the
        // dialog's outer table.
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
        pack();
	}
	
	/**
	 * Only sends the stored text; nothing here hides or closes the dialog.
	 */
	public void confirm(){
		GameState.app.sendConfirmStaying(text);
	}
	
	/**
	 * Passes straight to Dialog's default handling; the Yes and No actions run in their own click
	 * listeners.
	 */
	@Override
    protected void result(Object object) {
        super.result(object);
    }
}
