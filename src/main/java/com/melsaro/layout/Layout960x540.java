/*
 * Sets the lobby's layout numbers and builds its fonts for the 960x540 resource folder, on top of
 * the LobbyAssets base class. initialize redirects resourceDir and both atlas paths to that folder
 * and fills the layout fields through initLayoutValues. It then calls the inherited loaders,
 * loading fonts before atlases and sounds last. loadFonts generates each font from one of two
 * FreeType generators, with one parameter object shared by all of them.
 */
package com.melsaro.layout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;

/**
 * Lobby asset set for the 960x540 resources. Like the 800x480 layout, it also assigns the layoutDU
 * to layoutDZ and offsetE fields before initLayoutPositions.
 */
public class Layout960x540 extends LobbyAssets {
	
	
	/**
	 * Seat size 89 by 104, avatarY and the screen-based offsets match the 800x480 layout, while
	 * lineHeight is 26 and several margins and offsets differ slightly. initLayoutPositions at the
	 * end sees all of them.
	 */
	private void initLayoutValues() {
		 
		chatTableMarginX = 40;
		chatTableMarginY = 40;
		homeX = -2;
		mailX = 5;
		stateX = 6;
		passX = 3;
		backX = 3;
		offsetE = -2; 
		offsetF = 5; 
		readyOffsetX = 0; 
		offsetH = -2; 
		exitX = 6; 
		paddingTop = 12.5f; 
		paddingBottom = 12.5f; 
		offsetL = 3;
		seatWidth = 89;
		seatHeight = 104;
		panelWidth = 940; 
		panelX = 130; 

		avatarY = 33;
		  // Deck sizes come from the region named deck in each atlas, not from fixed numbers.
		  deckWidth = getPathAtlas().findRegion("deck").getRegionWidth(); 
		 deckHeight = getPathAtlas().findRegion("deck").getRegionHeight(); 
		 extraDeckWidth = getExtraAtlas().findRegion("deck").getRegionWidth(); 
		 extraDeckHeight = getExtraAtlas().findRegion("deck").getRegionHeight(); 
		 
		 lineHeight = 26f; 

		 
		// These six values equal those of the 800x480 layout.
		layoutDU = 20f;
		layoutDV = 65f;
		layoutDW = 20f;
		layoutDX = 40f;
		layoutDY = 20f;
		layoutDZ = 15f;	
		
		offsetEF = 100;
		 // Computed from ScreenScale when this runs, so ScreenScale must already hold the screen
		 // size. With a 960 by 540 screen, readyX would be 630 and offsetEH 420.
		 readyX = ScreenScale.screenWidth - 330;
		 offsetEH = ScreenScale.screenHeight - 120;
		 offsetEI = 800;
		 offsetEJ = 300;
		 offsetEK = 500;
		 offsetEL = 77;
		 offsetEM = 363;
		 offsetEN = 78;
		 offsetEO = 40;


		initLayoutPositions();
 
	}
	 

	@Override
	public void initialize() {
		 
		clearResources();
		
		Gdx.input.vibrate(500); 
		
		// Appends to the existing resourceDir, so this assumes it still holds the base directory;
		// both atlas paths are built from the result.
		resourceDir = resourceDir + "/960x540";  
		 
		extraAtlasPath = resourceDir + "/atlas/cardbig.atlas";	
		atlasPath = resourceDir + "/atlas/cardmini.atlas";
	 
		 

		// Called once the atlas paths are set and before loadAtlases; the deck sizes it reads come
		// through getPathAtlas and getExtraAtlas.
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
	  
	@Override
	public void loadFonts() {
		
	    // generator reads tahomabd.ttf and generator1 reads tahoma.ttf; which one a line calls
	    // sets the face.
	    FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal(soundDir + "/font/tahomabd.ttf"));
		FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(
				Gdx.files.internal(soundDir + "/font/tahoma.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		
		// parameter is reused, and this character set applies to every font. Only joinFont relies on
		// the size set here; each later font sets its own size, so moving those lines does not
		// change their sizes.
		parameter.size = 17;
		// Vietnamese glyphs, digits and punctuation
		parameter.characters = "a\u1ea4\u1ec3l\u01a1\u00da\u1eef\u00e1\u1ea6\u00caL\u1edb\u00d9\u1eee\u00e0\u1eac\u1ebem\u1edd\u1ee4\u00f5\u1ea1\u1ea8\u1ec0M\u1ee3\u1ee6\u00d5\u1ea3b\u1ec6n\u1edf\u01b0\u1ed7AB\u1ec2N\u01a0\u1ee9\u1ed6\u00c1cfo\u1eda\u1eeb\u1ee1\u00c0CF\u00f3\u1edc\u1ef1\u1ee0\u1ea0dg\u00f2\u1ee2\u1eed\u0129\u1ea2DG\u1ecd\u1ede\u01af\u0128\u0103\u0111h\u1ecfp\u1ee8\u1ef5\u1eaf\u0110H\u200bOP\u1eea\u00fd\u1eb1ei\u00d3q\u1ef0\u1ef3\u1eb7\u00e9\u00ed\u00d2Q\u1eec\u1ef7\u1eb3\u00e8\u00ec\u1eccrv\u00e3\u1ef9\u0102\u1eb9\u1ecb\u1eceRV\u00c3\u1ef4\u1eae\u1ebb\u1ec9\u00f4sw\u1eb5\u00dd\u1eb0EI\u1ed1SW\u1eb4\u1ef2\u1eb6\u00c9\u00cd\u1ed3tx\u1eab\u1ef6\u1eb2\u00c8\u00cc\u1ed9TX\u1eaa\u1ef8\u00e2\u1eb8\u1eca\u1ed5uy\u1ebd\u1ea5\u1eba\u1ec8\u00d4\u00faY\u1ebc\u200b\u1ea7\u00eaj\u1ed0\u00f9z\u1ec5\u1ead\u1ebfJ\u1ed2\u1ee5Z\u1ec4\u1ea9\u1ec1k\u1ed8\u1ee7\u0169\u00c2\u1ec7K\u1ed4U\u01680123456789][_!$%#@|\\/?-+=()*&.:;,{}\"~\u00b4`'^<>\u20ac\u00a5\u00a3\u00a1\u00bf\u00a7\u00ab\u00bb";
		 
			
	    joinFont = generator.generateFont(parameter);

		// chatFieldFont is 18 from tahoma.ttf, and passFont and dialogFont repeat that size
		// further down.
		parameter.size = 18;
	    chatFieldFont = generator1.generateFont(parameter);

		parameter.size = 15; 
	    smallFont = generator.generateFont(parameter);

		parameter.size = 17; 
	    chatLabelFont = generator.generateFont(parameter);
	     
		parameter.size = 17;
	    createRoomFont = generator.generateFont(parameter);

		parameter.size = 15; 
	    chatSearchFont = generator1.generateFont(parameter);
	     
		// fieldFont is 13, two below the 15 of chatSearchFont just above.
		parameter.size = 13; 
	    fieldFont = generator1.generateFont(parameter);

		parameter.size = 17; 
	    listFont = generator1.generateFont(parameter);
	    
		parameter.size = 18; 
	    passFont = generator1.generateFont(parameter);
	     
		parameter.size = 15; 
		roomLabelFont = generator1.generateFont(parameter);

		parameter.size = 17; 
		moneyFont = generator1.generateFont(parameter);
	     
		parameter.size = 15; 
		balanceFont = generator1.generateFont(parameter);

		parameter.size = 20; 
		headerFont = generator1.generateFont(parameter);
	     
		parameter.size = 23; 
		loginFont = generator.generateFont(parameter);

		// titleFont at 30 is the largest size here, as in the 800x480 layout.
		parameter.size = 30; 
		titleFont = generator.generateFont(parameter);
	         
		// roomNameFont and chatFont share 11, the smallest size in this method.
		parameter.size = 11; 
	    roomNameFont = generator1.generateFont(parameter);
	     
		parameter.size = 12; 
		nameFont = generator.generateFont(parameter);
	      
		parameter.size = 15; 
		buttonFont = generator.generateFont(parameter);
	     
		parameter.size = 11; 
		chatFont = generator.generateFont(parameter); 
		 
		parameter.size = 12; 
		 winLoseFont = generator1.generateFont(parameter);

		parameter.size = 18; 
		dialogFont = generator1.generateFont(parameter);
			

		// buyInTitleFont is 24, the same value the other three layouts use.
		parameter.size = 24; 
	    buyInTitleFont = generator.generateFont(parameter);
	     
	    
	     
	    // Both generators are released after the last font. The generated fonts keep their own
	    // textures, so any new generateFont call has to go above these lines.
	    generator.dispose();
	    generator1.dispose();
	    
	}
	

}
