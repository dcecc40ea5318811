/*
 * Builds a private chat panel for one partner; the panel is named after that partner and sits
 * between the lobby's top and footer bars, half the screen wide. A text field and a send button
 * run along the bottom, a header bar sits at the top, and a log panel sits under the header. A
 * close button sits on the top-right corner. GameState.app and its lobby screen must exist before
 * construction, since sizes and assets are read from them.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.b.a.f.widgets.ToggleButtonFactory;
import com.b.a.f.widgets.ToggleImageButton;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

public class ChatInputPanel extends DialogFlags  {
    public boolean inLobby ;
    public String partnerName;
    public int partnerId;
    public ToggleImageButton sendButton;
    public TextField inputField;
	public ChatHeaderPanel headerBar;
	ImageButton closeButton;
	public Image background;
	public ChatLogPanel logPanel;
	
    public ChatInputPanel(String partnerName , int partnerId) {
    	this.inLobby = false;
		this.partnerName = partnerName;
		this.partnerId = partnerId;
        this.setName(this.partnerName);
        // This height leaves 20 px under the top bar and 20 px above the footer. For a 720 screen
        // with an 80 top bar and a 60 footer, the height is 540 and y (set below) is 80, so the
        // top edge is at 620.
        this.setHeight((ScreenScale.screenHeight - GameState.app.lobbyScreen.topBar.getHeight() - GameState.app.lobbyScreen.footerBar.getHeight() - 40));
        this.setWidth(ScreenScale.screenWidth/2);
        
        FileHandle fontFile=  Gdx.files.internal("data/font_login.fnt");
		   // Each panel loads its own send-button textures and font from files rather than taking
		   // them from the shared assets.
		   TextureRegion buttonRegion = new TextureRegion(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/btn_send.png")));
	        TextureRegion buttonRegionPressed =new TextureRegion(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/btn_send_press.png")));
	        BitmapFont font = new BitmapFont(fontFile);
	      
	        this.sendButton = ToggleButtonFactory.create(font, buttonRegionPressed,buttonRegion ,false);
	        
	        
	        this.sendButton.addListener(new ChatSendListener(this));
	        
        this.setPosition((int)((ScreenScale.screenWidth/2) - (this.getWidth()/2)), GameState.app.lobbyScreen.footerBar.getHeight() + 20);
        TextField.TextFieldStyle style = GameState.app.game.getAssets().chatFieldStyle;
        this.inputField = new TextField("", style);
        // The field and the button share one row: the field takes the width left after the button
        // and a 5 px left margin, and the button sits 1 px to its right.
        this.inputField.setWidth(this.getWidth() - this.sendButton.getWidth() - 5);
        this.inputField.setHeight(GameState.app.game.getAssets().lineHeight);
        this.inputField.setPosition(5 , 5);
        this.inputField.addListener(new EnterKeyListener(this));
        this.inputField.setAlignment(Align.bottomLeft);
        this.sendButton.setPosition(this.inputField.getX() + this.inputField.getWidth() + 1, (this.inputField.getY()) );
        this.headerBar = new ChatHeaderPanel(this);
        // Aligns the header's top edge with the panel's top edge.
        this.headerBar.setPosition(0, (this.getHeight() - this.headerBar.getHeight()));
        TextureRegion closeRegion = GameState.app.game.getAssets().closeIconRegion;
		   TextureRegionDrawable drawable  = new TextureRegionDrawable(closeRegion);
        this.closeButton = new ImageButton(drawable);
        // Puts the button's centre on the panel's top-right corner, so half of it hangs outside
        // the panel.
        this.closeButton.setPosition(this.getWidth() - ((int)this.closeButton.getWidth() / 2) , this.getHeight() - ((int)this.closeButton.getHeight() / 2));
        this.closeButton.addListener(new ChatInputCloseListener(this));
        this.background = new Image(GameState.app.game.getAssets().getDrawable("contentJ1"));
        this.background.setName("bg");
        this.background.setFillParent(true);
        this.logPanel = new ChatLogPanel(this);
        // The log sits directly under the header at the top of the panel.
        this.logPanel.setPosition(0, (this.getHeight() - headerBar.getHeight() - this.logPanel.getHeight() ));
        
        // Children draw in the order they are added, so the background is at the back and the
        // close button is drawn over everything else.
        this.addActor(this.background);
        this.addActor(this.inputField);
        this.addActor(this.sendButton);
        this.addActor(this.headerBar);
        this.addActor(this.logPanel);
        this.addActor(this.closeButton);
    } 
}
