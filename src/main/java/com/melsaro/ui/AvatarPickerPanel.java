/*
 * Builds a centred panel of avatar image buttons above the lobby's footer bar. The constructor's
 * single call to buildLayout sizes and places the group from the screen size and the lobby bar
 * heights, then creates two toggle buttons from asset regions. It then loads one texture per
 * avatar slot and arranges slots in a padded table just above the buttons. Children are added at
 * the end, background first, so it is drawn beneath the buttons and table. Several fields are
 * static, so all instances share them.
 */
package com.melsaro.ui;

import com.b.a.f.widgets.ToggleButtonFactory;
import com.b.a.f.widgets.ToggleImageButton;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Layout reads ScreenScale and GameState.app.lobbyScreen's main and header panels.
 * ScreenScale.applySettings must have run and the lobby screen must exist before constructing
 * this.
 */
public abstract class AvatarPickerPanel extends Group {

	Image background;
	/**
	 * Holds the regions of whichever button was built last; after construction this is the cancel
	 * pair, not the add pair.
	 */
	public TextureRegion upRegion;
	public TextureRegion downRegion;

	public ToggleImageButton leftButton;
	public ToggleImageButton rightButton;

	/**
	 * Static and package-private, so one value is shared by every panel.
	 */
	static boolean avatarChosen = false;
	
	/**
	 * Each slot is an AvatarButton tagged with the bare file name of its image, without the
	 * resource directory.
	 */
	private AvatarButton imageSlot1;
	private AvatarButton imageSlot2;
	private AvatarButton imageSlot3;
	private AvatarButton imageSlot4;
	private AvatarButton imageSlot5;
	private AvatarButton imageSlot6;
	private AvatarButton imageSlot7;
	private AvatarButton imageSlot8;
	private AvatarButton imageSlot9;
	private AvatarButton imageSlot10;
	private AvatarButton imageSlot11;
	private AvatarButton imageSlot12;
	private AvatarButton imageSlot13;
	private AvatarButton imageSlot14;
	private AvatarButton imageSlot15;
	private AvatarButton imageSlot16;
	private AvatarButton imageSlot17;
	private AvatarButton imageSlot18;
	private AvatarButton imageSlot19;
	private AvatarButton imageSlot20;
	private AvatarButton imageSlot21;
	private AvatarButton imageSlot22;
	/**
	 * Static, so building a new panel overwrites it and readers see the table of the most recently
	 * built panel.
	 */
	public static Table buttonTable;
	public BitmapFont font ;
	/**
	 * These statics belong to the class, not to a single panel.
	 */
	public static boolean visible = false;
	public static boolean pressed = false;
	public static AvatarButton focusedItem;
	public static String chosenAvatar;
	

	
	/**
	 * buildLayout runs here, before any subclass field initializers or constructor body, so
	 * subclass fields still hold default values during layout.
	 */
	public AvatarPickerPanel(){

		buildLayout();
	}

	private void buildLayout() {
			
		// Height is the screen height minus both lobby bars and 20 pixels. Example: a 540 screen
		// with a 60 top bar and 50 footer gives 540 - 60 - 50 - 20 = 410.
		setHeight(ScreenScale.screenHeight - GameState.app.lobbyScreen.topBar.getHeight() - GameState.app.lobbyScreen.footerBar.getHeight() - 20);
		// Width comes from the screen height, not its width: a 540-high screen gives 530 whatever
		// the screen width.
		setWidth(ScreenScale.screenHeight - 10);
		// Centres the panel horizontally, 10 pixels above the footer. For a 960-wide screen and
		// width 530, x = (int)(480 - 265) = 215; the cast keeps whole pixels.
		setPosition((int)(ScreenScale.screenWidth/2 - getWidth()/2), GameState.app.lobbyScreen.footerBar.getHeight() + 10);


		Drawable d1 = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ2Key);
		background = new Image(d1);
		background.setName("bg");
		// setFillParent makes the image take the group's size, so it covers the whole panel.
		background.setFillParent(true);

		// The same two fields are reused for both buttons, so each pair must be assigned just
		// before its own create call.
		upRegion = new TextureRegion(GameState.app.game.getAssets().addRegion);
		downRegion = new TextureRegion(GameState.app.game.getAssets().addPressRegion);
		// The factory receives downRegion first, then upRegion.
		leftButton = ToggleButtonFactory.create(font, downRegion, upRegion, false);
		// Puts the right edge 25 pixels left of centre: width 530 and a 100-wide button give x =
		// (int)(265 - 25 - 100) = 140, at y 10.
		leftButton.setPosition((int)(getWidth()/2 - 25 - leftButton.getWidth()), 10);

		upRegion = new TextureRegion(GameState.app.game.getAssets().cancelCreateRegion);
		downRegion = new TextureRegion(GameState.app.game.getAssets().cancelCreatePressRegion);
		rightButton = ToggleButtonFactory.create(font, downRegion, upRegion, false);
		// Puts the left edge 25 pixels right of centre (x = 290 for width 530), leaving a 50-pixel
		// gap centred between the buttons.
		rightButton.setPosition((int)(getWidth()/2 + 25 ), 10);

		{
			// Each block loads its own Texture from the resource directory. libGDX textures must
			// be created on the thread with the GL context and hold native memory until disposed.
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img1.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable  drawable = new TextureRegionDrawable(textureRegion);
			imageSlot1 = new AvatarButton(drawable);
			// The tag keeps only the file name, matching the suffix of the path loaded above.
			imageSlot1.setTag("img1.png");
		}
		
		{
				Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img2.png"));
		  TextureRegion  textureRegion = new TextureRegion(texture);
		  TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot2 = new AvatarButton(drawable);
			imageSlot2.setTag("img2.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img3.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot3 = new AvatarButton(drawable);
			imageSlot3.setTag("img3.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img4.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot4 = new AvatarButton(drawable);
			imageSlot4.setTag("img4.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img5.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot5 = new AvatarButton(drawable);
			imageSlot5.setTag("img5.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img6.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot6 = new AvatarButton(drawable);
			imageSlot6.setTag("img6.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img7.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot7 = new AvatarButton(drawable);
			imageSlot7.setTag("img7.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img8.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot8 = new AvatarButton(drawable);
			imageSlot8.setTag("img8.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img9.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot9 = new AvatarButton(drawable);
			imageSlot9.setTag("img9.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img10.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot10 = new AvatarButton(drawable);
			imageSlot10.setTag("img10.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img11.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot11 = new AvatarButton(drawable);
			imageSlot11.setTag("img11.png");;
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img12.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot12 = new AvatarButton(drawable);
			imageSlot12.setTag("img12.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img13.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot13 = new AvatarButton(drawable);
			imageSlot13.setTag("img13.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img14.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot14 = new AvatarButton(drawable);
			imageSlot14.setTag("img14.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img15.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot15 = new AvatarButton(drawable);
			imageSlot15.setTag("img15.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img16.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot16 = new AvatarButton(drawable);
			imageSlot16.setTag("img16.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img17.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot17 = new AvatarButton(drawable);
			imageSlot17.setTag("img17.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img18.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot18 = new AvatarButton(drawable);
			imageSlot18.setTag("img18.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img19.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot19 = new AvatarButton(drawable);
			imageSlot19.setTag("img19.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img20.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot20 = new AvatarButton(drawable);
			imageSlot20.setTag("img20.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img21.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot21 = new AvatarButton(drawable);
			imageSlot21.setTag("img21.png");
		}
		{
			Texture	texture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/img22.png"));
			TextureRegion  textureRegion = new TextureRegion(texture);
			TextureRegionDrawable   drawable = new TextureRegionDrawable(textureRegion);
			imageSlot22 = new AvatarButton(drawable);
			imageSlot22.setTag("img22.png");
		}
		// create custom fonts
		font = new BitmapFont(Gdx.files.internal("data/font_login.fnt"));

		
		// The table spans the panel's width and the space between the buttons' top edge and the
		// panel's top.
		buttonTable = new Table();
		buttonTable.setWidth(getWidth());
		// Example: height 410 with buttons at y 10 and 100 high leaves 410 - 10 - 100 = 300.
		buttonTable.setHeight(getHeight() - rightButton.getY() - rightButton.getHeight());
		// Starts at the buttons' top edge, y = 10 + 100 = 110 in the example, so the table sits
		// right above them.
		buttonTable.setPosition(0, rightButton.getY() + rightButton.getHeight());

			// Every slot cell gets 20 pixels of padding on all four sides; five cells fill a row
			// before row() is called.
			buttonTable.add(imageSlot1).padLeft(20).padRight(20).padTop(20).padBottom(20);
			buttonTable.add(imageSlot2).padLeft(20).padRight(20).padTop(20).padBottom(20);
			buttonTable.add(imageSlot3).padLeft(20).padRight(20).padTop(20).padBottom(20);
			buttonTable.add(imageSlot4).padLeft(20).padRight(20).padTop(20).padBottom(20);
			buttonTable.add(imageSlot5).padLeft(20).padRight(20).padTop(20).padBottom(20);
			// Ends the row of slots 1 to 5, so later cells start a new line.
			buttonTable.row();
		buttonTable.add(imageSlot6).padLeft(20).padRight(20).padTop(20).padBottom(20);
		buttonTable.add(imageSlot7).padLeft(20).padRight(20).padTop(20).padBottom(20);
		buttonTable.add(imageSlot8).padLeft(20).padRight(20).padTop(20).padBottom(20);
		buttonTable.add(imageSlot9).padLeft(20).padRight(20).padTop(20).padBottom(20);
		buttonTable.add(imageSlot10).padLeft(20).padRight(20).padTop(20).padBottom(20);
		// Ends the row of slots 6 to 10.
		buttonTable.row();
		buttonTable.add(imageSlot11).padLeft(20).padRight(20).padTop(20).padBottom(20);
		buttonTable.add(imageSlot12).padLeft(20).padRight(20).padTop(20).padBottom(20);
		buttonTable.add(imageSlot13).padLeft(20).padRight(20).padTop(20).padBottom(20);
		buttonTable.add(imageSlot14).padLeft(20).padRight(20).padTop(20).padBottom(20);
		buttonTable.add(imageSlot15).padLeft(20).padRight(20).padTop(20).padBottom(20);
		// Ends the row of slots 11 to 15, giving three rows of five.
		buttonTable.row();
		// A Group draws children in the order added, so the background, added first, is painted
		// beneath everything else.
		addActor(background);
		addActor(rightButton);
		addActor(leftButton);
		// Added last, the table draws on top and is the first child checked when a touch is
		// hit-tested.
		addActor(buttonTable);

	}

}
