/*
 * Builds a dialog that asks for a room's password and passes the room name and typed text to
 * GameState.app.joinRoom. The constructor plays a sound and styles a prompt naming the room, a
 * yellow message line and a 300-wide text field. It attaches a MaxLengthFilter and a
 * SendOnEnterListener, which also receives the room name, and adds Ok and Cancel buttons. Only Ok
 * has its own listener, which calls submit; roomName is stored so submit can use it later.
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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.melsaro.ui.GameState;

public class PasswordDialog extends Dialog {
    Label promptLabel, messageLabel;
    TextField passwordField;
    private String roomName;

    public PasswordDialog(String roomName, String message) {
        super("", GameState.app.game.getAssets().getSkin());
        this.roomName = roomName;
        GameState.app.game.getAssets().askSound.play();
        Label.LabelStyle labelStyle = new Label.LabelStyle(GameState.app.game.getAssets().dialogFont, Color.WHITE);

        TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
        btnStyle.font = GameState.app.game.getAssets().dialogFont;
        btnStyle.up = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().btnUnpressKey);
        btnStyle.down = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().btnPressKey);
        btnStyle.over = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().btnPressKey);

        // The Vietnamese prompt asks the player to enter the password for the named room.
        promptLabel = new Label("Nhập password vào phòng " + roomName + "!", labelStyle);
        messageLabel = new Label(message, labelStyle);
        messageLabel.setColor(Color.YELLOW);
        TextButton okButton = new TextButton("Ok", btnStyle);
        // Cancel gets no listener of its own, so clicking it only triggers Dialog's built-in
        // result handling, which hides the dialog without joining.
        TextButton cancelButton = new TextButton("Cancel", btnStyle);

        okButton.addListener(new PasswordOkListener(this));

        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();

        fieldStyle.font = GameState.app.game.getAssets().dialogFont;
        fieldStyle.fontColor = Color.BLACK;

        Texture backgroundTexture = GameState.app.game.getAssets().tfLongTex;
        Texture selectionTexture = GameState.app.game.getAssets().selectionTex3;
        Texture cursorTexture = GameState.app.game.getAssets().cursorBlackTex3;

        fieldStyle.selection = new TextureRegionDrawable(new TextureRegion(selectionTexture));
        fieldStyle.background = new TextureRegionDrawable(new TextureRegion(backgroundTexture));
        fieldStyle.background.setLeftWidth(5);
        fieldStyle.background.setRightWidth(5);

        fieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(cursorTexture));

        passwordField = new TextField("", fieldStyle);
        passwordField.setAlignment(Align.left);
        passwordField.setWidth(300);

        // This field has the same actor name as the name dialog's field, so a findActor lookup for
        // "fullname" on this dialog returns the password field.
        passwordField.setName("fullname");

        passwordField.setTextFieldFilter(new MaxLengthFilter(this));

        passwordField.addListener(new SendOnEnterListener(this, roomName));

        Window.WindowStyle windowStyle = new Window.WindowStyle();
        windowStyle.titleFont = GameState.app.game.getAssets().dialogFont;
        windowStyle.titleFontColor = Color.WHITE;
        this.setStyle(windowStyle);

        this.setKeepWithinStage(false);

        getContentTable().add(promptLabel);
        getContentTable().row();
        getContentTable().add(messageLabel);
        getContentTable().row();
        getContentTable().add(passwordField);

        // Only the Ok cell gets 30 bottom padding; Cancel is added with default cell settings.
        button(okButton).padBottom(30f);
        button(cancelButton);

        this.setBackground(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().bgKey));
        // As in the name dialog, screens wider than 1500 get larger content padding.
        if(ScreenScale.screenWidth > 1500) {
            this.getContentTable().padBottom(50f);
            this.getContentTable().padLeft(100f);
            this.getContentTable().padRight(100f);
            this.getContentTable().padTop(50f);
        }
        this.pack();
    }

    protected void submit (){
        // Unlike the name dialog, this text is sent untrimmed, so leading or trailing spaces stay
        // part of the password.
        GameState.app.joinRoom(roomName, passwordField.getText());
    }

    /**
     * Adds nothing to Dialog's own result handling.
     */
    @Override
    protected void result(Object object) {
        super.result(object);
    }
}
