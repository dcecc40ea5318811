/*
 * Builds a dialog that asks the player for a name and sends the trimmed text to
 * GameState.app.changeFullName. The constructor plays a sound and styles a prompt, a yellow
 * message line and a 300-wide text field from the shared assets. It attaches a 10-character filter
 * and an Enter listener to the field, and adds one Ok button whose click listener calls submit.
 * Both the Enter key and the Ok button end in the same changeFullName call.
 */
package com.melsaro.dialog;

import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.melsaro.ui.GameState;

public class NameInputDialog extends Dialog {
    Label promptLabel, messageLabel;
    TextField nameField;
    public NameInputDialog(String message) {
        super("", GameState.app.game.getAssets().getSkin());
        GameState.app.game.getAssets().askSound.play();
        Label.LabelStyle labelStyle = new Label.LabelStyle(GameState.app.game.getAssets().dialogFont, Color.WHITE);
        TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
        btnStyle.font = GameState.app.game.getAssets().dialogFont;
        btnStyle.up = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().btnUnpressKey);
        btnStyle.down = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().btnPressKey);
        btnStyle.over = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().btnPressKey);

        // The Vietnamese prompt asks for a player name of at most 10 characters, the same limit
        // NameLengthFilter enforces.
        promptLabel = new Label("Chọn tên người chơi (Tối đa 10 ký tự)", labelStyle);
        messageLabel = new Label(message, labelStyle);
        messageLabel.setColor(Color.YELLOW);
        TextButton okButton = new TextButton("Ok", btnStyle);

        okButton.addListener(new NameOkListener(this));

        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();

        fieldStyle.font = GameState.app.game.getAssets().dialogFont;
        fieldStyle.fontColor = Color.BLACK;

        Texture selectionTexture = GameState.app.game.getAssets().selectionTex3;
        Texture cursorTexture = GameState.app.game.getAssets().cursorBlackTex3;
        Texture backgroundTexture = GameState.app.game.getAssets().tfLongTex;

        fieldStyle.selection = new TextureRegionDrawable(new TextureRegion(selectionTexture));
        fieldStyle.background = new TextureRegionDrawable(new TextureRegion(backgroundTexture));
        // Five units of left and right inner padding keep the typed text and cursor off the
        // field's edges.
        fieldStyle.background.setLeftWidth(5);
        fieldStyle.background.setRightWidth(5);

        fieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(cursorTexture));

        nameField = new TextField("", fieldStyle);
        nameField.setAlignment(Align.left);
        nameField.setWidth(300);

        nameField.setName("fullname");

        nameField.setTextFieldFilter(new NameLengthFilter(this));

        nameField.addListener(new NameEnterListener(this));

        WindowStyle windowStyle = new WindowStyle();
        windowStyle.titleFont = GameState.app.game.getAssets().dialogFont;
        windowStyle.titleFontColor = Color.WHITE;
        this.setStyle(windowStyle);

        // With this off, the stage does not clamp the dialog's position to keep it inside its
        // bounds.
        this.setKeepWithinStage(false);

        getContentTable().add(promptLabel);

        getContentTable().row();
        getContentTable().add(messageLabel);

        getContentTable().row();
        getContentTable().add(nameField);

        // Because the button is registered through Dialog.button, a click also goes through the
        // Dialog's own result handling and hides the dialog, alongside NameOkListener calling
        // submit.
        button(okButton).padBottom(30f);

        this.setBackground(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().bgKey));
        // Only screens wider than 1500, such as 1920x1080, get the extra 50 top and bottom and 100
        // side padding around the content.
        if(ScreenScale.screenWidth > 1500) {
            this.getContentTable().padBottom(50f);
            this.getContentTable().padLeft(100f);
            this.getContentTable().padRight(100f);
            this.getContentTable().padTop(50f);
        }
        // Sizes the dialog to the preferred size of its content once all padding is set.
        this.pack();
    }

    /**
     * Trims surrounding spaces before sending, so "  An  " is sent as "An".
     */
    protected void submit (){
        GameState.app.changeFullName(nameField.getText().trim());
    }

    @Override
    protected void result(Object object) {
        super.result(object);
    }

}
