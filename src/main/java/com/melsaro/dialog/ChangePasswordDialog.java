/*
 * Builds the change-password form: a yellow message line above three masked fields, with Ok and
 * Cancel buttons, and plays the ask sound when created. The Ok click goes to
 * ChangePasswordListener. That listener reads the three fields directly and then either sends the
 * change or schedules a new dialog that carries an error text. The listener also writes the typed
 * new password into the shared static field.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.framework.core.settings.ScreenScale;
import com.melsaro.ui.GameState;

/**
 * Form for the old, new and repeated password. On a failed check the listener shows a fresh
 * instance with the error as its message, so all three fields start empty again.
 */
public class ChangePasswordDialog extends Dialog {
	Label messageLabel, oldPassLabel, newPassLabel, renewPassLabel;
	/**
	 * Read by ChangePasswordListener on every Ok click, which is why these fields are
	 * package-private and not private.
	 */
	TextField oldPassField, newPassField, renewPassField;
	private TextButton okButton, cancelButton;
	/**
	 * Static, and written by the listener on each Ok click before any check runs. It therefore
	 * holds the last typed new password for all instances, even when the checks then reject it.
	 */
	public static String newPassword;
	public ChangePasswordDialog(String message) {
		super("", GameState.app.game.getAssets().getSkin());
		GameState.app.game.getAssets().askSound.play();
		Label.LabelStyle labelStyle = new Label.LabelStyle(GameState.app.game.getAssets().dialogFont, Color.WHITE);
		
		// Shown above the fields and spanning both columns of the form; error texts from the
		// listener arrive here as the message of a new instance.
		messageLabel = new Label(message, labelStyle);
		messageLabel.setColor(Color.YELLOW);
		
		 // The three labels read old password, new password and repeat new password, in the same
		 // order as the fields beside them.
		 oldPassLabel = new Label("Pass cũ", labelStyle);
		 newPassLabel = new Label("Pass mới", labelStyle);
		 renewPassLabel = new Label("Nhập lại pass mới", labelStyle);
		 
		TextField.TextFieldStyle tfs = new TextField.TextFieldStyle();
		tfs.font = GameState.app.game.getAssets().dialogFont;
		tfs.fontColor = Color.BLACK;
		Texture selectionTex = GameState.app.game.getAssets().selectionTex3;
		Texture cursorBlackTex = GameState.app.game.getAssets().cursorBlackTex3;
		Texture tfTex = GameState.app.game.getAssets().tfLongTex;
		tfs.selection = new TextureRegionDrawable(new TextureRegion(selectionTex));
		tfs.background = new TextureRegionDrawable(new TextureRegion(tfTex));
		// Sets 10 units of inset on each side of the field background so the typed characters
		// start away from its edges.
		tfs.background.setLeftWidth(10);
		tfs.background.setRightWidth(10);
		tfs.cursor = new TextureRegionDrawable(new TextureRegion(cursorBlackTex));
		
		// Each field is named and set to password mode with '*', so the display is masked while
		// getText() still returns the typed characters.
		oldPassField = new TextField("", tfs);
		oldPassField.setName("oldPass");
		oldPassField.setPasswordMode(true);
		oldPassField.setPasswordCharacter('*');
		
		newPassField = new TextField("", tfs);
		newPassField.setName("newPass");
		newPassField.setPasswordMode(true);
		newPassField.setPasswordCharacter('*');
		
		renewPassField = new TextField("", tfs);
		renewPassField.setName("renewPass");
		renewPassField.setPasswordMode(true);
		renewPassField.setPasswordCharacter('*');
		
		TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
		tbs.font = GameState.app.game.getAssets().dialogFont;
		tbs.up = GameState.app.game.getAssets().getDrawable("NINE_BTN_UNPRESS");
		tbs.down = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		tbs.over = GameState.app.game.getAssets().getDrawable("NINE_BTN_PRESS");
		
		okButton = new TextButton("Ok", tbs);
		// Cancel has no listener of its own; since it is added through button(), a click only
		// closes the dialog.
		cancelButton = new TextButton("Cancel", tbs);
		// Ok is also added through button(), so this dialog closes on each Ok click, and any error
		// comes back as a new instance.
		okButton.addListener(new ChangePasswordListener(this));
		
		 WindowStyle wstyle = new WindowStyle();
		 wstyle.titleFont = GameState.app.game.getAssets().titleFont;
		 wstyle.titleFontColor = Color.WHITE;
		 setStyle(wstyle);
		 setKeepWithinStage(false);
		 
		 this.getContentTable().row();
		 // colspan(2) lets the message cover both the label column and the field column of the
		 // rows below.
		 this.getContentTable().add(messageLabel).colspan(2);
		 this.getContentTable().row();
		 this.getContentTable().add(oldPassLabel);
		 this.getContentTable().add(oldPassField);
		 this.getContentTable().row();
		 this.getContentTable().add(newPassLabel);
		 this.getContentTable().add(newPassField);
		 this.getContentTable().row();
		 this.getContentTable().add(renewPassLabel);
		 this.getContentTable().add(renewPassField);
		 this.getContentTable().row();
		 // Padding is applied only above a width of 1500 and before pack(), so the packed size
		 // includes it.
		 if(ScreenScale.screenWidth>1500){
				this.getContentTable().padBottom(50);
				this.getContentTable().padLeft(100);
				this.getContentTable().padRight(100);
				this.getContentTable().padTop(50);
			}
		 this.button(okButton).padBottom(30);
		 this.button(cancelButton);
		 this.setBackground(GameState.app.game.getAssets().getDrawable("dialogResBg"));
		 this.pack();
	}

}
