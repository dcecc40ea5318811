/*
 * Supplies lobby assets for a 960x640 layout. initialize() clears earlier resources, points
 * resourceDir and both card atlas paths at the 960x640 folder, and sets fixed layout metrics and
 * deck sizes. It then loads the skin, backgrounds, nine-patches, fonts, atlases, button textures
 * and sounds in that order. loadFonts builds 22 fonts, sized 12 to 35, from two font files, and
 * buildStartGameButton makes a toggle button whose listener starts a game on release. The fields
 * filled here are declared in LobbyAssets, not in this class.
 */
package com.melsaro.layout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;
import com.b.a.f.widgets.ToggleButtonFactory;

public class Layout960x640 extends LobbyAssets {

	/**
	 * Loads nothing. Assets and layout values are only set once initialize() runs.
	 */
	public Layout960x640() {
	}
	
	/**
	 * Left empty: no extra step is needed between the button textures and the sounds in
	 * initialize().
	 */
	@Override
	public void onInitHook() {
		
	}

	/**
	 * The image paths are built from resourceDir at call time, so the textures come from whichever
	 * folder it names then. The button is fixed at x 700, y 20 and measures 184 by 55 pixels, so
	 * it ends at x 884 on a 960-wide screen.
	 */
	@Override
	public void buildStartGameButton() {
		TextureRegion normal = new TextureRegion(new Texture(Gdx.files.internal(resourceDir + "/btn_start_game.png")));
		TextureRegion press = new TextureRegion(new Texture(Gdx.files.internal(resourceDir + "/btn_start_game_press.png")));
	    // The label font comes from a fixed data path, not from resourceDir.
	    BitmapFont textBtnFont = new BitmapFont(Gdx.files.internal("data/font_login.fnt"));
		startGameButton = ToggleButtonFactory.create(textBtnFont, press, normal, false);
		startGameButton.setX(700);
		startGameButton.setY(20);
		startGameButton.setWidth(184);
		startGameButton.setHeight(55);
		startGameButton.setName("startGameButton");
		
		// A touch toggles the button down, and release toggles it back up and then calls
		// GameState.app.sendStartGame().
		startGameButton.addListener(new StartButtonListener(this));

	}

	@Override
	public void loadAtlases() {
		getPathAtlas();
		getMainAtlas();
		getExtraAtlas();
	}
	
	public void initialize() {
		clearResources();
		Gdx.input.vibrate(1000); 
		// Both atlas paths below depend on this suffix. They must be set before initLayoutValues
		// runs, because it reads the deck region from both atlases.
		resourceDir = resourceDir + "/960x640";
		extraAtlasPath=resourceDir+"/atlas/cardbig.atlas";
		atlasPath=resourceDir+"/atlas/cardmini.atlas";
		initLayoutValues();
		
		loadSkin();
		loadBackgrounds();
		loadNinePatches();
		loadFonts();
		loadAtlases();
		loadButtonTextures();
		onInitHook();
		loadSounds();
	}
	
	public void loadFonts() {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(soundDir + "/font/tahomabd.ttf"));
		FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(Gdx.files.internal(soundDir + "/font/tahoma.ttf"));
		// One parameter object is reused for every font. characters is set once and applies to all
		// of them, while size must be set before each generateFont call, since each call uses the
		// size held at that moment.
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		
		parameter.size = 18; 
		// Only the characters listed here are baked into each generated font. Any other character
		// has no glyph in these fonts.
		parameter.characters = "a\u1ea4\u1ec3l\u01a1\u00da\u1eef\u00e1\u1ea6\u00caL\u1edb\u00d9\u1eee\u00e0\u1eac\u1ebem\u1edd\u1ee4\u00f5\u1ea1\u1ea8\u1ec0M\u1ee3\u1ee6\u00d5\u1ea3b\u1ec6n\u1edf\u01b0\u1ed7AB\u1ec2N\u01a0\u1ee9\u1ed6\u00c1cfo\u1eda\u1eeb\u1ee1\u00c0CF\u00f3\u1edc\u1ef1\u1ee0\u1ea0dg\u00f2\u1ee2\u1eed\u0129\u1ea2DG\u1ecd\u1ede\u01af\u0128\u0103\u0111h\u1ecfp\u1ee8\u1ef5\u1eaf\u0110H\u200bOP\u1eea\u00fd\u1eb1ei\u00d3q\u1ef0\u1ef3\u1eb7\u00e9\u00ed\u00d2Q\u1eec\u1ef7\u1eb3\u00e8\u00ec\u1eccrv\u00e3\u1ef9\u0102\u1eb9\u1ecb\u1eceRV\u00c3\u1ef4\u1eae\u1ebb\u1ec9\u00f4sw\u1eb5\u00dd\u1eb0EI\u1ed1SW\u1eb4\u1ef2\u1eb6\u00c9\u00cd\u1ed3tx\u1eab\u1ef6\u1eb2\u00c8\u00cc\u1ed9TX\u1eaa\u1ef8\u00e2\u1eb8\u1eca\u1ed5uy\u1ebd\u1ea5\u1eba\u1ec8\u00d4\u00faY\u1ebc\u200b\u1ea7\u00eaj\u1ed0\u00f9z\u1ec5\u1ead\u1ebfJ\u1ed2\u1ee5Z\u1ec4\u1ea9\u1ec1k\u1ed8\u1ee7\u0169\u00c2\u1ec7K\u1ed4U\u01680123456789][_!$%#@|\\/?-+=()*&.:;,{}\"~\u00b4`'^<>\u20ac\u00a5\u00a3\u00a1\u00bf\u00a7\u00ab\u00bb"; 

		joinFont = generator.generateFont(parameter);

		parameter.size = 18; 
		chatFieldFont = generator2.generateFont(parameter);

		parameter.size = 15; 
		smallFont = generator.generateFont(parameter);

		parameter.size = 18; 
		chatLabelFont = generator.generateFont(parameter);

		parameter.size = 18; 
		createRoomFont = generator.generateFont(parameter);

		parameter.size = 15; 
		chatSearchFont = generator2.generateFont(parameter);

		parameter.size = 17; 
		fieldFont = generator2.generateFont(parameter);

		parameter.size = 19; 
		listFont = generator2.generateFont(parameter);

		parameter.size = 19; 
		passFont = generator2.generateFont(parameter);

		parameter.size = 16; 
		roomLabelFont = generator2.generateFont(parameter);

		parameter.size = 17; 
		moneyFont = generator2.generateFont(parameter);

		parameter.size = 17; 
		balanceFont = generator2.generateFont(parameter);

		parameter.size = 23; 
		headerFont = generator2.generateFont(parameter);

		parameter.size = 23; 
		loginFont = generator.generateFont(parameter);

		parameter.size = 35; 
		titleFont = generator.generateFont(parameter);

		parameter.size = 12; 
		roomNameFont = generator2.generateFont(parameter);

		parameter.size = 15; 
		nameFont = generator.generateFont(parameter);

		parameter.size = 15; 
		buttonFont = generator.generateFont(parameter);

		parameter.size = 12; 
		chatFont = generator.generateFont(parameter);

		parameter.size = 12; 
		winLoseFont = generator2.generateFont(parameter);

		parameter.size = 18; 
		dialogFont = generator2.generateFont(parameter);


		parameter.size = 24; 
		buyInTitleFont = generator.generateFont(parameter);

		// dispose when done
		generator.dispose();
		generator2.dispose();
	}

	// Fixed layout metrics; derived positions are computed afterwards in initLayoutPositions().
	private void initLayoutValues() {
		chatTableMarginX = 40f;
		chatTableMarginY = 40f;
		homeX = 2f;
		mailX = 9f;
		stateX = 11f;
		passX = 7f;
		backX = 6f;
		offsetE = 2f;
		offsetF = 7f;
		readyOffsetX = 5f;
		offsetH = 2f;
		exitX = 12;
		paddingTop = 15f;
		paddingBottom = 15f;
		offsetL = 2f;
		seatWidth = 106;
		seatHeight = 120;
		avatarY = 39;
		// findRegion returns null when an atlas has no region named deck. In that case these lines
		// throw NullPointerException.
		deckWidth = getPathAtlas().findRegion("deck").getRegionWidth();
		deckHeight = getPathAtlas().findRegion("deck").getRegionHeight();
		extraDeckWidth = getExtraAtlas().findRegion("deck").getRegionWidth();
		extraDeckHeight = getExtraAtlas().findRegion("deck").getRegionHeight(); 

		layoutDU = 20;
		layoutDV = 80;

		layoutDW = 20;
		layoutDX = 50;
		layoutDY = 20;
		layoutDZ = 20;

		offsetEF = 100;
		// Offsets from the top-right corner: on a 960x640 screen, readyX = 640 and offsetEH = 460.
		readyX = ScreenScale.screenWidth - 320;
		offsetEH = ScreenScale.screenHeight - 180;
		// On a 960-wide screen this leaves 60 pixels beside the panel.
		panelWidth = 900;
		offsetEJ = 300;
		offsetEK = 600;

		offsetEL = 77;
		offsetEM = 363;
		offsetEN = 80;
		offsetEO = 40;
		lineHeight = 30;

		initLayoutPositions();
	}

}
