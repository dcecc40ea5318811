/*
 * Builds a buy-in prompt with a label stating the minimum, a caller-supplied message in yellow, a
 * digits-only amount field and Ok/Cancel buttons, all styled from the shared lobby assets. The
 * amount reaches the server only through submit(), which both the Ok click listener and the Enter
 * key listener call. Cancel closes the dialog without sending anything. The field's filter limits
 * what can be typed, so submit() can parse the text as an int. Extra padding is added when
 * ScreenScale.screenWidth exceeds 1500, before pack() sizes the window.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;
import com.a.game.GameConstants;
import com.melsaro.ui.GameState;

public class BuyInDialog extends Dialog{
	/**
	 * Holds the amount text that submit() reads; BuyInDigitsFilter limits typed input to at most
	 * nine digits.
	 */
	TextField amountField;
	Label messageLabel;
	Label minLabel;
    private TextButton okButton;
    private TextButton cancelButton;

	/**
	 * min is the required buy-in. Zero or a negative value switches to the generic label and puts
	 * a default of 200 in the field.
	 */
	public BuyInDialog(int min,String message) {
      super("", GameState.app.game.getAssets().getSkin());
      LobbyAssets assets = GameState.app.game.getAssets();
      assets.askSound.play();
      Label.LabelStyle style = new Label.LabelStyle(assets.dialogFont, Color.WHITE);

      Texture backgroundTexture = GameState.app.game.getAssets().tfLongTex;
      TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();
      fieldStyle.font = GameState.app.game.getAssets().dialogFont;
      fieldStyle.fontColor = Color.BLACK;
      fieldStyle.background = new TextureRegionDrawable(new TextureRegion(backgroundTexture));
      Texture selectionTexture = GameState.app.game.getAssets().selectionTex3;
      Texture cursorTexture = GameState.app.game.getAssets().cursorBlackTex3;
      fieldStyle.selection = new TextureRegionDrawable(new TextureRegion(selectionTexture));
      fieldStyle.background.setLeftWidth(10.0F);
      fieldStyle.background.setRightWidth(10.0F);
      fieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(cursorTexture));

      TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
    	tbs.font = GameState.app.game.getAssets().dialogFont;
        tbs.up = assets.getDrawable("NINE_BTN_UNPRESS");
        tbs.down = assets.getDrawable("NINE_BTN_PRESS");
        tbs.over = assets.getDrawable("NINE_BTN_PRESS");
      
      // Example: min = 0 shows the generic prompt and prefills "200". min = 500 shows 500
      // formatted with GameConstants.numberFormat and prefills "500".
      if(min <= 0) {
        	minLabel = new Label("Mua thêm chip", style);
        	min = 200;
      }else { 
      	minLabel = new Label("Hãy mua đủ chip (Min : "+GameState.app.game.getAssets().formatNumber(GameConstants.numberFormat, min)+")", style);
      }
      messageLabel = new Label(message, style);
      messageLabel.setColor(Color.YELLOW);
      okButton = new TextButton("Ok",tbs);
      okButton.addListener(new BuyInOkListener(this));
      cancelButton = new TextButton("Cancel",tbs);
      cancelButton.setWidth(75);
      cancelButton.addListener(new BuyInCancelListener(this));
      // The field starts with the minimum, or with the default of 200, so pressing Ok at once
      // submits that value.
      amountField = new TextField(min+"", fieldStyle);
      amountField.setBounds(0, 0, 200,  25);
      amountField.setName("buyin");
      amountField.addListener(new BuyInKeyListener(this));
      amountField.setTextFieldFilter(new BuyInDigitsFilter(this));

      Window.WindowStyle ws = new Window.WindowStyle();
      ws.titleFont = GameState.app.game.getAssets().buyInTitleFont;
      ws.titleFontColor = Color.WHITE;
      setStyle(ws);
      setKeepWithinStage(false);
      getContentTable().add(minLabel);
      getContentTable().row();
      getContentTable().add(messageLabel);
      getContentTable().row();
      getContentTable().add(amountField);
      // Ok gets 30 units of bottom padding in the button table; Cancel is added after it on the
      // same row.
      button(okButton).padBottom(30);;
      button(cancelButton);
      setBackground(assets.getDrawable("dialogResBg"));
      if(ScreenScale.screenWidth > 1500){
          getContentTable().padBottom(50);
          getContentTable().padLeft(100);
          getContentTable().padRight(100);
          getContentTable().padTop(50);
      }
      // pack() runs last so the window size takes in the content rows and the padding set above.
      pack();
    }
	
	/**
	 * Example: a field holding "5000" calls sendBuyIn(5000). An empty field sends 0 instead of
	 * letting parseInt throw on "".
	 */
	protected void submit() {
        if(!amountField.getText().isEmpty())
			GameState.app.sendBuyIn(Integer.parseInt(amountField.getText()));
        else
            GameState.app.sendBuyIn(0);
	}
	
	/**
	 * Passes straight to Dialog's default handling; the amount is sent only by submit().
	 */
	@Override
    protected void result(Object object) {
        super.result(object);
    }
}
