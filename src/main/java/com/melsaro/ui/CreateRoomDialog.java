/*
 * Builds the create-room form as a group sized to its background texture and centred on screen.
 * Stake and password text fields, player and time select boxes, and create and cancel buttons are
 * laid out in a column of rows. Each control gets a listener that is handed this dialog and reads
 * or writes its package-level fields. Pressing create sends the values through
 * CreateRoomButtonListener; cancel removes the lobby screen's dialog and the blur image.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.b.a.f.widgets.ToggleButtonFactory;
import com.b.a.f.widgets.ToggleImageButton;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.melsaro.screens.LobbyScreen;

public class CreateRoomDialog extends DialogFlags{
	String roomName;
	String roomPassword;
	TextField stakeField;
	TextField passwordField;
	Label minStakeLabel;
	SelectBox<String> playersSelect;
	SelectBox<String> timeSelect;
	ToggleImageButton createButton;
	ToggleImageButton cancelButton;
	private Image background = new Image(GameState.app.game.getAssets().addTableTex);
	private BitmapFont font;
	private TextureRegion upRegion;
	private TextureRegion downRegion;
	
	public CreateRoomDialog(LobbyScreen lobby)
	{
		background.setPosition(0,0);
		this.setHeight(background.getHeight());
		this.setWidth(background.getWidth());
		// Centring uses the dialog's own size, so width and height must be set first. For example,
		// a 1280x720 screen and a 600x420 background give a position of (340, 150).
		this.setPosition((int)(ScreenScale.screenWidth / 2 - this.getWidth() / 2), (int)(ScreenScale.screenHeight / 2 - this.getHeight() / 2));
		font = new BitmapFont(Gdx.files.internal("data/font_login.fnt"));
		Label stakeLabel = new Label("Stake",GameState.app.game.getAssets().createRoomLabelStyle);
		Label passwordLabel = new Label("Password",GameState.app.game.getAssets().createRoomLabelStyle);
		Label maxPlayersLabel = new Label("Max Players",GameState.app.game.getAssets().createRoomLabelStyle);
		Label timeLabel = new Label("Time",GameState.app.game.getAssets().createRoomLabelStyle);
		
		// Rows step down from three quarters of the height by height/7 each. With height 420, the
		// stake, password, players and time labels sit at y 315, 255, 195 and 135, and each input
		// sits 15 px lower.
		stakeLabel.setPosition((int)getWidth()/10,(int)getHeight()/2 + this.getHeight()/4f);
		stakeField = new TextField("1",GameState.app.game.getAssets().selectFieldStyle);
		// Every input uses the same x, 120 px past the end of the stake label, so the inputs line
		// up in one column whatever the other labels' widths.
		stakeField.setPosition(stakeLabel.getX() + stakeLabel.getWidth() + 120, stakeLabel.getY() - 15);
		stakeField.setWidth(GameState.app.game.getAssets().selectBoxTex.getWidth());
		stakeField.setHeight(GameState.app.game.getAssets().selectBoxTex.getHeight());
		
		passwordLabel.setPosition(stakeLabel.getX(),(int)stakeLabel.getY() - this.getHeight()/7);
		passwordField = new TextField("",GameState.app.game.getAssets().selectFieldStyle);
		passwordField.setPasswordMode(true);
		passwordField.setPasswordCharacter('*');
		passwordField.setPosition(stakeLabel.getX() + stakeLabel.getWidth() + 120, passwordLabel.getY() - 15);
		passwordField.setWidth(GameState.app.game.getAssets().selectBoxTex.getWidth());
		passwordField.setHeight(GameState.app.game.getAssets().selectBoxTex.getHeight());
		passwordField.setTextFieldFilter(new PasswordLengthFilter(this));
		
		maxPlayersLabel.setPosition(stakeLabel.getX(),(int)passwordLabel.getY() - this.getHeight()/7);
		
		timeLabel.setPosition(stakeLabel.getX(),(int)maxPlayersLabel.getY() - this.getHeight()/7);
		
		// The initial text matches StakeKeyListener's rule for the starting stake of "1": 1 times
		// 200 gives $200.
		minStakeLabel = new Label("Min: $200",GameState.app.game.getAssets().createRoomLabelStyle);
		
		stakeField.addListener(new StakeKeyListener(this));
		
		// StakeDigitsFilter decides which typed keys get in, and StakeKeyListener reads the field
		// text when a key is typed to rebuild the minimum label.
		stakeField.setTextFieldFilter(new StakeDigitsFilter(this));
		
		minStakeLabel.setPosition(stakeField.getX() + stakeField.getWidth() + 30, stakeLabel.getY());
		playersSelect = new SelectBox<String>(GameState.app.game.getAssets().selectBoxStyle);
		playersSelect.addListener(new StakeChangeListener(this));
		
		playersSelect.setItems("2","3","4");
		// The defaults are four players and 45 for time, and CreateRoomButtonListener reads them
		// as the selected strings.
		playersSelect.setSelected("4");
		playersSelect.setPosition(stakeLabel.getX() + stakeLabel.getWidth() + 120, maxPlayersLabel.getY() - 15);
		playersSelect.setWidth(GameState.app.game.getAssets().selectBoxTex.getWidth());
		playersSelect.setHeight(GameState.app.game.getAssets().selectBoxTex.getHeight());
		
		timeSelect = new SelectBox<String>(GameState.app.game.getAssets().selectBoxStyle);
		timeSelect.addListener(new TimeChangeListener(this));
		timeSelect.setItems("30","45","60");
		timeSelect.setSelected("45");
		timeSelect.setPosition(stakeLabel.getX() + stakeLabel.getWidth() + 120, timeLabel.getY() - 15);
		timeSelect.setWidth(GameState.app.game.getAssets().selectBoxTex.getWidth());
		timeSelect.setHeight(GameState.app.game.getAssets().selectBoxTex.getHeight());
		
		upRegion = new TextureRegion(GameState.app.game.getAssets().addRegion);
		downRegion = new TextureRegion(GameState.app.game.getAssets().addPressRegion);
		// The pressed region is passed before the normal one.
		createButton = ToggleButtonFactory.create(font, downRegion, upRegion, false);
		createButton.setPosition(timeSelect.getX(), (int)this.getHeight() / 12);
		createButton.addListener(new CreateRoomButtonListener(this));
		

		// upRegion and downRegion now point to new regions, so the regions already handed to the
		// create button are unchanged.
		upRegion = new TextureRegion(GameState.app.game.getAssets().cancelCreateRegion);
		downRegion = new TextureRegion(GameState.app.game.getAssets().cancelCreatePressRegion);
		cancelButton = ToggleButtonFactory.create(font, downRegion, upRegion, false);
		cancelButton.setPosition(createButton.getX() + createButton.getWidth() + 50, (int)this.getHeight() / 12);
		cancelButton.addListener(new CancelButtonListener(this));
		// Children draw in the order they are added, so the background goes first and sits beneath
		// every control.
		this.addActor(background);
		this.addActor(createButton);
		this.addActor(cancelButton);
		this.addActor(stakeField);
		this.addActor(passwordField);
		this.addActor(playersSelect);
		this.addActor(timeSelect);
		this.addActor(stakeLabel);
		this.addActor(passwordLabel);
		this.addActor(maxPlayersLabel);
		this.addActor(timeLabel);
		this.addActor(minStakeLabel);
	}
}
