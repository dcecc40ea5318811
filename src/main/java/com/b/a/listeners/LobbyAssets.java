/*
 * Loads the images, nine-patches, sounds and atlases for a card-table lobby and turns them into
 * text-field and label styles and prebuilt buttons, all kept in public fields for screens to read.
 * A subclass supplies initialize and loadFonts, and the builders read the fonts, sizes and offsets
 * it has assigned at the moment each builder runs. The skin is the hub: loadNinePatches registers
 * patches under the key constants, and the style builders and blurImage fetch them back by those
 * keys. The code needs a set order: nine-patches first, then backgrounds, which take headerRegion
 * from the path atlas, then loadButtonTextures, which loads its textures and then runs all the
 * style and button builders in a fixed sequence. Several builders share scratch fields and the
 * skin's cached drawables, so later builders overwrite what earlier ones left there.
 */
package com.b.a.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.b.a.f.widgets.ToggleButtonFactory;
import com.b.a.f.widgets.ToggleImageButton;
import com.framework.core.settings.ScreenScale;
import com.melsaro.screens.StatementScreen;
import com.melsaro.ui.BorderedRegionTable;
import com.melsaro.ui.ClockWidget;

import java.text.DecimalFormat;

/**
 * Holds its state in public mutable fields: subclasses and other code assign fonts, offsets and
 * sizes directly, and the builders read whatever the fields hold when they run. Because it
 * implements AssetErrorListener, an instance can be given to an asset manager as its error
 * callback, and error below logs the file that failed.
 */
public abstract class LobbyAssets implements AssetErrorListener {
	/**
	 * initLayoutPositions writes eighteen of the int position fields. No method in this class
	 * writes seat1ResultY, seat2ResultY, seat3ResultY, seat4ResultY, seat4WideY or avatarY, so
	 * they keep Java's default 0 until something else assigns them.
	 */
	public int seat3WideX;
	public int seat3WideY;
	public int seat4ResultX;
	public int seat1ResultY;
	public int seat2ResultY;
	public int seat1WideX;
	public int seat3ResultY;
	public int seat1ResultX;
	public int seat4ResultY;
	public int seat2ResultX;
	public int seat1WideY;
	public int seat3ResultX;
	public int seat4WideY;
	public int avatarY;
	/**
	 * Set by loadBackgrounds from logo.png. Unlike the screen-sized backgrounds it has no atlas
	 * fallback, so a missing file makes loadBackgrounds throw at that point, after the regions
	 * before it have already been set.
	 */
	public TextureRegion logoRegion;
	/**
	 * buildTablePanels creates all four panels off-screen, and each one draws headerRegion.
	 */
	public BorderedRegionTable topPanel;
	public BorderedRegionTable leftPanel;
	public BorderedRegionTable rightPanel;
	public BorderedRegionTable bottomPanel;
	public Dialog dialog;
	public float lineHeight;
	/**
	 * Scratch regions shared by the button builders that write fields: each copies its up and
	 * press images into these two fields before calling the factory. After loadButtonTextures they
	 * hold copies of menuRegion and menuPressRegion, because buildMenuButton is the last builder
	 * that writes them. Builders that declare local upRegion and pressRegion leave these fields
	 * alone.
	 */
	public TextureRegion upRegion;
	public TextureRegion pressRegion;
	/**
	 * This class reads these but does not assign them. They set the bottom button row's y, the x
	 * of doneButton and startGameButton, and the top panel's width, so they need their final
	 * values before loadButtonTextures runs. Left at 0, the row sits at y 5.
	 */
	public float deckWidth;
	public float deckHeight;
	/**
	 * Scratch textures for the login, password and chat field styles, which route their selection
	 * and cursor through these fields. Each style wraps the texture in its own drawable, so
	 * reassigning the field later does not reach earlier styles. After loadButtonTextures they
	 * hold selectionTex6 and cursorBlackTex5 from buildChatFieldStyle, the last of the three to
	 * run.
	 */
	public Texture selectionTexture;
	public Texture cursorTexture;
	/**
	 * Nothing in this class assigns mainAtlas, and getMainAtlas does not load it, so it stays null
	 * unless other code sets it.
	 */
	public TextureAtlas mainAtlas;
	/**
	 * Both atlases load lazily on the first getter call and are then cached. pathAtlas comes from
	 * extraAtlasPath through getPathAtlas, and extraAtlas comes from atlasPath through
	 * getExtraAtlas.
	 */
	public TextureAtlas pathAtlas;
	public TextureAtlas extraAtlas;
	public TextField.TextFieldStyle loginFieldStyle;
	public TextField.TextFieldStyle dialogFieldStyle;
	public TextField.TextFieldStyle passwordFieldStyle;
	public TextField.TextFieldStyle chatFieldStyle;
	public TextField.TextFieldStyle selectFieldStyle;
	public TextField.TextFieldStyle chatSearchFieldStyle;
	public TextField.TextFieldStyle searchFieldStyle;
	public TextField.TextFieldStyle roomSearchFieldStyle;
	/**
	 * Created by the button builders, most of them with a listener built from this instance.
	 * homeButton gets no listener here.
	 */
	public ToggleImageButton exitButton;
	public ToggleImageButton logButton;
	public ToggleImageButton createButton;
	public ToggleImageButton lobbyButton;
	public ToggleImageButton joinButton;
	public ToggleImageButton viewAllButton;
	public ToggleImageButton passButton;
	public ToggleImageButton homeButton;
	public ToggleImageButton mailButton;
	public ToggleImageButton messageButton;
	public float spareHeight;
	/**
	 * Built by buildListStyle together with the list and scroll styles it contains.
	 */
	public SelectBox.SelectBoxStyle selectBoxStyle;
	/**
	 * buildBackButton builds backNavButton from back.png. The separate backButton field is built
	 * by buildLeftRoomButton from btn_leftroom.png.
	 */
	public ToggleImageButton backNavButton;
	public Texture imgTableTex;
	public Texture circleRedTex;
	public Texture imgStateTex;
	public TextureRegion roomRegion;
	public TextureRegion stakeRegion;
	public TextureRegion viewRegion;
	public TextureRegion menuBtnRegion;
	public TextureRegion imgBackRegion;
	public TextureRegion backRegion;
	public TextureRegion backPressRegion;
	public TextureRegion logoutRegion;
	public TextureRegion logoutPressRegion;
	public TextureRegion homeRegion;
	public TextureRegion homePressRegion;
	public TextureRegion passRegion;
	public TextureRegion passPressRegion;
	public TextureRegion stateRegion;
	public TextureRegion statePressRegion;
	public TextureRegion messageRegion;
	public TextureRegion messagePressRegion;
	public TextureRegion chatRegion;
	public Texture infoEmptyTex;
	public Texture infoEmptyGameTex;
	public TextureRegion viewAllRegion;
	public TextureRegion viewAllPressRegion;
	/**
	 * Textures behind text-field selection and cursor drawables. loadButtonTextures loads
	 * tfSelection.png and cursor_black.png into several of these fields as separate Texture
	 * objects, so disposing one leaves the others usable.
	 */
	public Texture selectionTex;
	public Texture cursorBlackTex;
	/**
	 * searchTex first holds tf_search.png, which loadButtonTextures disposes and replaces with
	 * tf_search_room.png. searchTex2 keeps its own tf_search.png texture.
	 */
	public Texture searchTex;
	public TextureRegion searchRoomRegion;
	public TextureRegion createRegion;
	public TextureRegion createPressRegion;
	public TextureRegion lobbyRegion;
	public TextureRegion lobbyPressRegion;
	public Texture selectionTex2;
	public Texture cursorBlackTex2;
	public Texture searchTex2;
	public TextureRegion joinRegion;
	public TextureRegion joinPressRegion;
	public Texture selectionTex3;
	public Texture cursorBlackTex3;
	public Texture tfLongTex;
	public Texture selectBoxTex;
	public Texture addTableTex;
	public TextureRegion addRegion;
	public TextureRegion addPressRegion;
	public TextureRegion cancelCreateRegion;
	public TextureRegion cancelCreatePressRegion;
	public TextureRegion calendarRegion;
	public TextureRegion filterRegion;
	public TextureRegion filterPressRegion;
	public TextureRegion twRegion;
	public TextureRegion twPressRegion;
	public TextureRegion lwRegion;
	public TextureRegion lwPressRegion;
	public TextureRegion closeIconRegion;
	public Texture tfStateTex;
	public Texture cursorBlackTex4;
	public Texture selectionTex4;
	public TextureRegion searchRegion;
	/**
	 * Set by loadBackgrounds. The screen-sized ones fall back to an atlas region when the sized
	 * image cannot be loaded.
	 */
	public TextureRegion hallBgRegion;
	public TextureRegion loginRegion;
	public TextureRegion tableRegion;
	public TextureRegion headerRegion;
	public Label.LabelStyle joinLabelStyle;
	public Label.LabelStyle seatLabelStyle;
	public Label.LabelStyle timerLabelStyle;
	public Label.LabelStyle chatLabelStyle;
	public Label.LabelStyle balanceLabelStyle;
	public Label.LabelStyle nameLabelStyle;
	public Label.LabelStyle moneyLabelStyle;
	public Label.LabelStyle roomNameLabelStyle;
	public Label.LabelStyle roomInfoLabelStyle;
	/**
	 * Table-screen buttons, placed in absolute screen coordinates when they are built. resetButton
	 * is a plain ImageButton with only an up image.
	 */
	public ToggleImageButton standupButton;
	public ToggleImageButton autoWinButton;
	public ToggleImageButton flushButton;
	public ImageButton resetButton;
	public ToggleImageButton straightButton;
	public ToggleImageButton doneButton;
	public ToggleImageButton startGameButton;
	public ToggleImageButton readyButton;
	public ClockWidget clockWidget;
	/**
	 * Apart from resultFont, which loadNinePatches loads, this class creates none of its font
	 * fields. The style builders copy these references at build time, so loadFonts has to assign
	 * them before loadButtonTextures, or the styles keep null fonts.
	 */
	public BitmapFont loginFont;
	public BitmapFont passFont;
	public BitmapFont fieldFont;
	public BitmapFont listFont;
	public BitmapFont buttonFont;
	public BitmapFont chatFont;
	public BitmapFont titleFont;
	public Label.LabelStyle titleLabelStyle;
	public Image blurImage;
	public String statusText;
	/**
	 * loadSounds loads these sounds from the sound folder under soundDir.
	 */
	public Sound leftRoomSound;
	public Sound clockSound;
	public Sound tickCardSound;
	public Sound endGameSound;
	public Sound newGameSound;
	public Sound startGameSound;
	public Sound buyinSound;
	public Sound standupSound;
	public Sound maubinhSound;
	public BitmapFont headerFont;
	public Label.LabelStyle headerLabelStyle;
	public float offsetD;
	public float offsetE;
	public Sound askSound;
	public Sound readySound;
	public Sound seatSound;
	public Sound errorSound;
	public Texture openTex;
	public Label.LabelStyle smallLabelStyle;
	public BitmapFont winLoseFont;
	public BitmapFont dialogFont;
	public BitmapFont chatFieldFont;
	public BitmapFont resultFont;
	public BitmapFont smallFont;
	public TextureRegion btnLobbyRegion;
	public TextureRegion btnLobbyPressRegion;
	public Label.LabelStyle winLabelStyle;
	public Label.LabelStyle loseLabelStyle;
	public TextureRegion menuRegion;
	public TextureRegion menuPressRegion;
	/**
	 * Final, so it is assigned exactly once, in the constructor.
	 */
	protected final String logTag;
	public boolean enabled;
	public TextureRegion splashRegion;
	public float layoutDU;
	public float layoutDV;
	public float layoutDW;
	public float layoutDX;
	public float layoutDY;
	public float layoutDZ;
	public BitmapFont buyInTitleFont;
	public BitmapFont moneyFont;
	public BitmapFont chatSearchFont;
	public Label.LabelStyle roomNameStyle;
	public BitmapFont roomNameFont;
	public TextureRegion loginButtonRegion;
	public TextureRegion loginPressRegion;
	public TextureRegion loginCancelRegion;
	public TextureRegion loginCancelPressRegion;
	public Texture selectionTex5;
	public Texture cursorWhiteTex;
	public Texture selectionTex6;
	public Texture cursorWhiteTex2;
	public Texture cursorBlackTex5;
	public Label.LabelStyle createRoomLabelStyle;
	public BitmapFont nameFont;
	public BitmapFont roomLabelFont;
	public BitmapFont joinFont;
	public BitmapFont chatLabelFont;
	public BitmapFont createRoomFont;
	public BitmapFont balanceFont;
	public ToggleImageButton backButton;
	public ToggleImageButton menuButton;
	public Sound bravoSound;
	public Sound doneSound;
	public Music hallMusic;
	/**
	 * Horizontal text offsets passed to setTextOffset by the matching button builders: homeX for
	 * homeButton, backX for backNavButton, and so on. They are read once, at build time.
	 */
	public float backX;
	public float passX;
	public float stateX;
	public float mailX;
	public float homeX;
	public float offsetEF;
	public float readyX;
	public float offsetEH;
	public float offsetEI;
	public float offsetEJ;
	public float offsetEK;
	public float offsetEL;
	public float offsetEM;
	public float offsetEN;
	public float offsetEO;
	public float chatTableMarginX;
	public float chatTableMarginY;
	public float offsetF;
	public float readyOffsetX;
	public float offsetH;
	public float exitX;
	public float offsetL;
	/**
	 * initLayoutPositions reads these two sizes to place the seats.
	 */
	public float seatWidth;
	public float seatHeight;
	/**
	 * Fixed in the initializer below from the screen width at construction time, so a later change
	 * to ScreenScale does not update it.
	 */
	public float panelWidth;
	/**
	 * Top and bottom padding applied by loadPaddedNinePatch. Changing them before loadNinePatches
	 * changes every padded patch whose top and bottom padding is not set again afterwards: the
	 * login field, search background, contentJ4, contentJ6, contentJ7, khay and blur patches.
	 */
	public float paddingTop;
	public float paddingBottom;
	public int seat3X;
	public int seat3Y;
	public int seat2X;
	public int seat2Y;
	public int seat1X;
	public int seat1Y;
	public int seat4X;
	public int seat4Y;
	public int seat2WideX;
	public int seat2WideY;
	public float panelX;
	public float extraDeckWidth;
	public float extraDeckHeight;
	/**
	 * loadSounds does not load logoSound.
	 */
	public Sound logoSound;
	public String lobbyCellData = "";

	{
		// Field initializers and initializer blocks run in source order before the constructor
		// body. On an 800 px wide screen, panelWidth is 780.
		this.paddingTop = 12.5F;
		this.paddingBottom = 12.5F;
		this.panelWidth = ScreenScale.screenWidth - 20.0F;
		// deckHeight has not been assigned when this runs, so panelX always starts at 0.
		this.panelX = deckHeight;
	}

	public String atlasListPath = "data/mtx/samples/core/imageatlas.txt";
	/**
	 * Both paths default to empty, which makes the lazy getters return null. extraAtlasPath has to
	 * name an atlas before loadBackgrounds runs, because that method always takes headerRegion
	 * from getPathAtlas.
	 */
	public String extraAtlasPath = "";
	public String atlasPath = "";
	/**
	 * Skin keys for the patches registered in loadNinePatches. A builder's getDrawable call must
	 * use the same key the patch was added under.
	 */
	public final String topBarKey = "dialogResTopBar";
	public final String loginKey = "dialogResLogin";
	public final String searchRoomKey = "dialogResSearchRoom";
	public final String bgKey = "dialogResBg";
	public final String nutKey = "nutResNP";
	public final String btnPressKey = "NINE_BTN_PRESS";
	public final String btnUnpressKey = "NINE_BTN_UNPRESS";
	public final String btnHoverKey = "NINE_BTN_HOVER";
	public final String tfLoginKey = "NINE_TF_LOGIN";
	public final String messageKey = "NINE_MESSAGE";
	public final String tfSelectKey = "NINE_TF_SELECT";
	/**
	 * Not final, so a subclass can point resourceDir and soundDir elsewhere before the load
	 * methods build paths from them. soundDir also supplies the path of the result font.
	 */
	public String resourceDir;

	{
		this.resourceDir = "data/mtx/samples/poker";
	}

	public String soundDir;

	{
		this.soundDir = "data/mtx/samples/poker";
	}

	/**
	 * ninepathDir holds each .9.png that loadNinePatches loads. Only loadSkin reads skinJsonPath,
	 * and only when skin is null.
	 */
	public final String ninepathDir = "data/mtx/samples/poker/ninepath";
	public final String skinJsonPath = "data/mtx/samples/poker/skin/uiskin.json";
	public final String tableBgKey = "NINE_BG_TABLE";
	public final String searchBgKey = "NINE_BG_SEARCH";
	public final String resultKey = "result";
	public final String contentJ1Key = "contentJ1";
	public final String contentJ2Key = "contentJ2";
	public final String contentJ3Key = "contentJ3";
	public final String contentJ4Key = "contentJ4";
	public final String contentJ8Key = "contentJ8";
	public final String contentJ5Key = "contentJ5";
	public final String contentJ6Key = "contentJ6";
	public final String contentJ7Key = "contentJ7";
	public final String khayKey = "KHAY";
	public final String blurKey = "BLUR";
	public final String cursorWhiteKey = "CURSOR_WHITE";
	/**
	 * Created in the constructor. The load methods here create textures, fonts and sounds straight
	 * from file handles rather than queuing them on it.
	 */
	private AssetManager assetManager;
	/**
	 * Holds the nine-patches added by loadNinePatches and the drawables the skin builds from them
	 * on lookup.
	 */
	private Skin skin;

	public LobbyAssets() {
		this.logTag = "MtxAssetsLog";
		enabled = true;
		this.assetManager = new AssetManager();
		// The constructor starts with an empty Skin, so loadSkin does nothing unless setSkin(null)
		// or clearResources clears it first. loadNinePatches can add to this empty skin straight away.
		skin = new Skin();
	}

	/**
	 * Uses the contentJ8 patch, which loadNinePatches pads to left 10, right 0, top 10, bottom 12.
	 * setTopHeight edits the skin's shared drawable for contentJ8Key, so any later lookup of that
	 * key sees the same top height. The method also overwrites the selectionTexture and
	 * cursorTexture scratch fields.
	 */
	private void buildChatFieldStyle() {
		chatFieldStyle = new TextField.TextFieldStyle();
		chatFieldStyle.font = chatFieldFont;
		chatFieldStyle.fontColor = Color.BLACK;
		chatFieldStyle.background = getDrawable(contentJ8Key);
		chatFieldStyle.background.setTopHeight(10);
		selectionTexture = selectionTex6;
		cursorTexture = cursorBlackTex5;
		chatFieldStyle.selection = new TextureRegionDrawable(new TextureRegion(
				selectionTexture));
		chatFieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(
				cursorTexture));
	}

	/**
	 * Copies the titleFont reference at call time, so reassigning titleFont later leaves this
	 * style unchanged. Color.WHITE is the shared library constant, so editing this style's
	 * fontColor in place would recolor every style that uses it.
	 */
	private void buildTitleLabelStyle() {
		titleLabelStyle = new Label.LabelStyle();
		titleLabelStyle.font = this.titleFont;
		titleLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * Same pattern as the title style, with smallFont.
	 */
	private void buildSmallLabelStyle() {
		smallLabelStyle = new Label.LabelStyle();
		smallLabelStyle.font = this.smallFont;
		smallLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * Same pattern, with headerFont.
	 */
	private void buildHeaderLabelStyle() {
		headerLabelStyle = new Label.LabelStyle();
		headerLabelStyle.font = this.headerFont;
		headerLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * This fills nameLabelStyle with nameFont.
	 */
	private void buildNameLabelStyle() {
		nameLabelStyle = new Label.LabelStyle();
		nameLabelStyle.font = this.nameFont;
		nameLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * This fills moneyLabelStyle with moneyFont.
	 */
	private void buildMoneyLabelStyle() {
		moneyLabelStyle = new Label.LabelStyle();
		moneyLabelStyle.font = moneyFont;
		moneyLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * Both labels draw roomLabelFont over a patch whose padding loadNinePatches set to left 25,
	 * right 20, top 15, bottom 15, so the text starts 25 px in from the label's left edge.
	 */
	private void buildRoomLabelStyles() {
		roomNameLabelStyle = new Label.LabelStyle();
		roomNameLabelStyle.font = roomLabelFont;
		roomNameLabelStyle.fontColor = Color.WHITE;
		roomNameLabelStyle.background = getDrawable(contentJ1Key);
		roomInfoLabelStyle = new Label.LabelStyle();
		roomInfoLabelStyle.font = roomLabelFont;
		roomInfoLabelStyle.fontColor = Color.WHITE;
		roomInfoLabelStyle.background = getDrawable(contentJ2Key);
	}

	private void buildJoinLabelStyle() {
		joinLabelStyle = new Label.LabelStyle();
		joinLabelStyle.font = joinFont;
		joinLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * Seat labels reuse buttonFont rather than a font of their own.
	 */
	private void buildSeatLabelStyle() {
		seatLabelStyle = new Label.LabelStyle();
		seatLabelStyle.font = buttonFont;
		seatLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * Timer text uses chatFont, the same reference the chat code reads.
	 */
	private void buildTimerLabelStyle() {
		timerLabelStyle = new Label.LabelStyle();
		timerLabelStyle.font = chatFont;
		timerLabelStyle.fontColor = Color.WHITE;
	}

	private void buildChatLabelStyle() {
		chatLabelStyle = new Label.LabelStyle();
		chatLabelStyle.font = chatLabelFont;
		chatLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * This fills createRoomLabelStyle with createRoomFont.
	 */
	private void buildCreateRoomLabelStyle() {
		createRoomLabelStyle = new Label.LabelStyle();
		createRoomLabelStyle.font = createRoomFont;
		createRoomLabelStyle.fontColor = Color.WHITE;
	}

	private void buildPlaceholder() {
	}

	/**
	 * Copies the two regions into the shared scratch fields, then passes press before up to the
	 * factory, the argument order every factory call here uses.
	 */
	private void buildViewAllButton() {
		upRegion = new TextureRegion(this.viewAllRegion);
		pressRegion = new TextureRegion(this.viewAllPressRegion);
		this.viewAllButton = ToggleButtonFactory.create(moneyFont, pressRegion, upRegion,
				false);
		this.viewAllButton.addListener(new CloseOverlayListener(this));
	}

	/**
	 * The name lets code find this actor by name, for example through a parent group's findActor.
	 */
	private void buildJoinButton() {
		upRegion = new TextureRegion(this.joinRegion);
		pressRegion = new TextureRegion(this.joinPressRegion);
		this.joinButton = ToggleButtonFactory.create(this.moneyFont, pressRegion, upRegion,
				false);
		this.joinButton.setName("btn_join");
		this.joinButton.addListener(new JoinTableListener(this));
	}

	/**
	 * The factory gets a fresh font from data/font_login.fnt, which setFont then replaces with
	 * buttonFont. The button shows the text Home at horizontal offset homeX, and no listener is
	 * attached here.
	 */
	private void buildHomeButton() {
		BitmapFont font = new BitmapFont(
				Gdx.files.internal("data/font_login.fnt"));
		upRegion = new TextureRegion(this.homeRegion);
		pressRegion = new TextureRegion(this.homePressRegion);
		this.homeButton = ToggleButtonFactory.create(font, pressRegion, upRegion, false);
		this.homeButton.setFont(buttonFont);
		this.homeButton.setText("Home", true);
		this.homeButton.setTextOffset(this.homeX, 0.0F);
	}

	/**
	 * Pinned 20 px from the left and 10 px below the top: on a 480 px tall screen with a 40 px
	 * tall button, y is 430. HideSidebarListener receives this instance.
	 */
	private void buildBackButton() {
		BitmapFont font = new BitmapFont(
				Gdx.files.internal("data/font_login.fnt"));
		upRegion = new TextureRegion(this.backRegion);
		pressRegion = new TextureRegion(this.backPressRegion);
		this.backNavButton = ToggleButtonFactory.create(font, pressRegion, upRegion, false);
		this.backNavButton.setFont(buttonFont);
		this.backNavButton.setText("Back", true);
		this.backNavButton.setTextOffset(this.backX, 0.0F);
		this.backNavButton.setPosition(20.0F, ScreenScale.screenHeight
				- this.backNavButton.getHeight() - 10.0F);
		this.backNavButton.addListener(new HideSidebarListener(this));
	}

	/**
	 * Sits flush with the right edge and is centred vertically: on 800x480 with a 60x80 button, x
	 * is 740 and y is 200.
	 */
	private void buildMenuButton() {
		BitmapFont font = new BitmapFont(
				Gdx.files.internal("data/font_login.fnt"));
		upRegion = new TextureRegion(this.menuRegion);
		pressRegion = new TextureRegion(this.menuPressRegion);
		this.menuButton = ToggleButtonFactory.create(font, pressRegion, upRegion, false);
		this.menuButton.setPosition(ScreenScale.screenWidth
				- this.menuButton.getWidth(), ScreenScale.screenHeight / 2.0F
				- this.menuButton.getHeight() / 2.0F);
		this.menuButton.addListener(new ToggleDrawerListener(this));
	}

	/**
	 * Same pattern as homeButton, with the text Exit at offset exitX.
	 */
	private void buildExitButton() {
		upRegion = new TextureRegion(this.logoutRegion);
		pressRegion = new TextureRegion(this.logoutPressRegion);
		this.exitButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion, upRegion, false);
		this.exitButton.setFont(this.buttonFont);
		this.exitButton.setText("Exit", true);
		this.exitButton.setTextOffset(this.exitX, 0.0F);
		this.exitButton.addListener(new OpenChooserListener(this));
	}

	private void buildPassButton() {
		upRegion = new TextureRegion(this.passRegion);
		pressRegion = new TextureRegion(this.passPressRegion);
		this.passButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion, upRegion, false);
		this.passButton.setFont(this.buttonFont);
		this.passButton.setText("Pass", true);
		this.passButton.setTextOffset(this.passX, 0.0F);
		this.passButton.addListener(new OpenNameDialogListener(this));
	}

	/**
	 * Built from the state images but stored in logButton, with the text Log.
	 */
	private void buildStateButton() {
		upRegion = new TextureRegion(this.stateRegion);
		pressRegion = new TextureRegion(this.statePressRegion);
		this.logButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion, upRegion, false);
		this.logButton.setFont(this.buttonFont);
		this.logButton.setText("Log", true);
		this.logButton.setTextOffset(this.stateX, 0.0F);
		this.logButton.addListener(new OpenStateListener(this));
	}

	/**
	 * mailButton and messageButton are built from the same message images. Only mailButton gets
	 * text and a text offset.
	 */
	private void buildMailButton() {
		upRegion = new TextureRegion(this.messageRegion);
		pressRegion = new TextureRegion(this.messagePressRegion);
		this.mailButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion, upRegion, false);
		this.mailButton.setFont(this.buttonFont);
		this.mailButton.setText("Mail", true);
		this.mailButton.setTextOffset(this.mailX, 0.0F);
		this.mailButton.addListener(new TogglePanelListener(this));
	}

	private void buildMessageButton() {
		upRegion = new TextureRegion(this.messageRegion);
		pressRegion = new TextureRegion(this.messagePressRegion);
		this.messageButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion, upRegion, false);
		this.messageButton.addListener(new ToggleInfoListener(this));
	}

	/**
	 * createButton and lobbyButton use moneyFont directly and carry no text.
	 */
	private void buildCreateButton() {
		upRegion = new TextureRegion(this.createRegion);
		pressRegion = new TextureRegion(this.createPressRegion);
		this.createButton = ToggleButtonFactory.create(this.moneyFont, pressRegion, upRegion,
				false);
		this.createButton.addListener(new ReturnToLobbyListener(this));
	}

	private void buildLobbyButton() {
		upRegion = new TextureRegion(this.lobbyRegion);
		pressRegion = new TextureRegion(this.lobbyPressRegion);
		this.lobbyButton = ToggleButtonFactory.create(this.moneyFont, pressRegion, upRegion,
				false);
		this.lobbyButton.addListener(new NewGameListener(this));
	}

	/**
	 * Each panel sits just outside the screen rectangle. The left panel ends at x 0, the right one
	 * starts at screenWidth, the bottom one ends at y 0, and the top one starts at screenHeight.
	 * The top panel is deckWidth*1.5+20 wide and centred: with deckWidth 40 on an 800 px screen it is 80
	 * wide at x 360.
	 */
	private void buildTablePanels() {
		// Each panel draws headerRegion, so loadBackgrounds must have set it. The int casts
		// truncate the top panel's x and width.
		this.leftPanel = new BorderedRegionTable(this.headerRegion,
				-180.0F, 450.0F,
				180.0F, 100.0F);
		this.topPanel = new BorderedRegionTable(this.headerRegion,
				(int) (ScreenScale.screenWidth / 2.0F - (this.deckWidth * 3.0F / 2.0F + 20.0F) / 2.0F),
				ScreenScale.screenHeight,
				(int) (this.deckWidth * 3.0F / 2.0F + 20.0F), 30.0F);
		this.rightPanel = new BorderedRegionTable(this.headerRegion,
				ScreenScale.screenWidth, 0.0F, 440.0F,
				ScreenScale.screenHeight);
		this.bottomPanel = new BorderedRegionTable(this.headerRegion, 0.0F, -71.0F,
				ScreenScale.screenWidth, 71.0F);
		// The left-room button is built here, so it exists only after buildTablePanels, the last
		// call in loadButtonTextures.
		buildLeftRoomButton();
	}

	/**
	 * Declares local upRegion and pressRegion, which shadow the scratch fields, and loads fresh
	 * textures from resourceDir. On an 800 px wide screen, x is (int)(800*5/21) = 190.
	 */
	private void buildLeftRoomButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/btn_leftroom.png")));
		TextureRegion pressRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/btn_leftroom_press.png")));
		this.backButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion,
				upRegion, false);
		this.backButton
				.setX((int) (ScreenScale.screenWidth * 5.0F / 21.0F));
		this.backButton.setY(ScreenScale.screenHeight
				- this.backButton.getHeight() - 10.0F);
		this.backButton.addListener(new BetListener(this));
	}

	/**
	 * x is (int)(800*6/10) = 480 on an 800 px wide screen. That matches doneButton's x when
	 * deckWidth is 40.
	 */
	private void buildReadyButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/statusReady.png")));
		TextureRegion pressRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/statusReady_press.png")));
		this.readyButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion,
				upRegion, false);
		this.readyButton.setFont(this.buttonFont);
		this.readyButton.setText("Ready", true);
		this.readyButton.setTextOffset(this.readyX, 0.0F);
		this.readyButton.setX((int) (ScreenScale.screenWidth * 6.0F / 10.0F));
		this.readyButton.setY(ScreenScale.screenHeight
				- this.readyButton.getHeight() - 10.0F);
		this.readyButton.setName("readyButton");
		this.readyButton.addListener(new CallListener(this));
	}

	/**
	 * x is (int)(800*3/20) = 120 on an 800 px wide screen, and y keeps it 10 px below the top edge
	 * like the other top-row buttons.
	 */
	private void buildStandUpButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/btn_stand.png")));
		TextureRegion pressRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/btn_stand_press.png")));
		this.standupButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion,
				upRegion, false);
		this.standupButton
				.setX((int) (ScreenScale.screenWidth * 3.0F / 20.0F));
		this.standupButton.setY(ScreenScale.screenHeight
				- this.standupButton.getHeight() - 10.0F);
		this.standupButton.setName("standupButton");
		this.standupButton.addListener(new RaiseListener(this));
	}

	/**
	 * Centred horizontally and 35 px below the top, with both coordinates truncated: an 800 px
	 * wide screen and a 101 px wide button give x = (int)(400 - 50.5) = 349.
	 */
	private void buildAutoWinButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/Auto Win.png")));
		TextureRegion pressRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/Auto Win press.png")));
		this.autoWinButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion,
				upRegion, false);
		this.autoWinButton.setX((int) (ScreenScale.screenWidth / 2.0F - this.autoWinButton
				.getWidth() / 2.0F));
		this.autoWinButton.setY((int) (ScreenScale.screenHeight
				- this.autoWinButton.getHeight() - 35.0F));
		this.autoWinButton.setName("autoWinButton");
		this.autoWinButton.addListener(new FoldListener(this));
	}

	/**
	 * First of the bottom row. Flush, straight and reset are chained left to right with 20 px
	 * gaps, so flushButton has to exist before buildStraightButton runs.
	 */
	private void buildFlushButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/Flush.png")));
		TextureRegion pressRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/Flush_press.png")));
		this.flushButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion,
				upRegion, false);
		this.flushButton.setX(5.0F);
		// deckHeight is read at build time, and the row sits 5 px above it.
		this.flushButton.setY(deckHeight + 5.0F);
		this.flushButton.setName("flushButton");
		this.flushButton.addListener(new SitOutListener(this));
	}

	/**
	 * Reads straightButton's position and width, so buildStraightButton must run first or this
	 * throws NullPointerException. With flush and straight each 100 px wide, flush sits at x 5,
	 * straight at 125 and reset at 245.
	 */
	private void buildResetButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/btn_reset.png")));
		this.resetButton = new ImageButton(new TextureRegionDrawable(upRegion));
		this.resetButton.setX(this.straightButton.getX() + 20.0F
				+ this.straightButton.getWidth());
		this.resetButton.setY(deckHeight + 5.0F);
		this.resetButton.addListener(new ResetListener(this));
	}

	private void buildDoneButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/StatusDone.png")));
		TextureRegion pressRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/StatusDone_press.png")));
		this.doneButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion,
				upRegion, false);
		// doneButton and startGameButton share this x, half the width plus twice deckWidth. With
		// deckWidth 40 on an 800 px screen, that is 480.
		this.doneButton
				.setX(ScreenScale.screenWidth / 2.0F + this.deckWidth * 2.0F);
		this.doneButton.setY(deckHeight + 5.0F);
		this.doneButton.setName("done");
		this.doneButton.addListener(new AllInListener(this));
	}

	/**
	 * x is flushButton's right edge plus 20: a 100 px wide flushButton at x 5 puts this button at
	 * 125.
	 */
	private void buildStraightButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/Straight.png")));
		TextureRegion pressRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/Straight_press.png")));
		this.straightButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion,
				upRegion, false);
		this.straightButton.setX(this.flushButton.getX() + 20.0F
				+ this.flushButton.getWidth());
		this.straightButton.setY(deckHeight + 5.0F);
		this.straightButton.setName("straightButton");
		this.straightButton.addListener(new MuckListener(this));
	}

	/**
	 * This fills balanceLabelStyle with balanceFont.
	 */
	private void buildBalanceLabelStyle() {
		this.balanceLabelStyle = new Label.LabelStyle();
		this.balanceLabelStyle.font = this.balanceFont;
		this.balanceLabelStyle.fontColor = Color.WHITE;
	}

	/**
	 * Takes the skin's shared searchRoomKey drawable without setting margins of its own, so its
	 * margins are whatever the later builders leave on that object.
	 */
	private void buildSearchFieldStyle() {
		searchFieldStyle = new TextField.TextFieldStyle();
		searchFieldStyle.font = this.fieldFont;
		searchFieldStyle.fontColor = Color.BLACK;
		searchFieldStyle.selection = new TextureRegionDrawable(
				new TextureRegion(selectionTex));
		searchFieldStyle.background = getDrawable(searchRoomKey);
		searchFieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(
				cursorBlackTex));
	}

	/**
	 * Uses the same font, textures and background as searchFieldStyle, but is a separate style
	 * object.
	 */
	private void buildRoomSearchFieldStyle() {
		roomSearchFieldStyle = new TextField.TextFieldStyle();
		roomSearchFieldStyle.font = fieldFont;
		roomSearchFieldStyle.fontColor = Color.BLACK;
		roomSearchFieldStyle.selection = new TextureRegionDrawable(
				new TextureRegion(selectionTex));
		roomSearchFieldStyle.background = getDrawable(searchRoomKey);
		roomSearchFieldStyle.cursor = new TextureRegionDrawable(
				new TextureRegion(cursorBlackTex));
	}

	/**
	 * Fills roomNameStyle, which is a different field from roomNameLabelStyle, built in
	 * buildRoomLabelStyles.
	 */
	private void buildRoomNameLabelStyle() {
		this.roomNameStyle = new Label.LabelStyle();
		this.roomNameStyle.font = this.roomNameFont;
		this.roomNameStyle.fontColor = Color.WHITE;
	}

	/**
	 * selection and background come from the same contentJ4Key lookup and so are one object, which
	 * means the margins set below (left 7, others 0) apply to the selection highlight too. The
	 * scroll textures are loaded fresh on each call, and only the vertical bar and knob are set.
	 * The select box background is a new drawable, so its left margin of 15 belongs to it alone.
	 */
	private void buildListStyle() {
		List.ListStyle listStyle = new List.ListStyle();
		listStyle.font = listFont;
		listStyle.fontColorSelected = Color.BLACK;
		listStyle.fontColorUnselected = Color.GRAY;
		listStyle.selection = getDrawable(contentJ4Key);
		listStyle.background = getDrawable(contentJ4Key);
		listStyle.background.setLeftWidth(7);
		listStyle.background.setBottomHeight(0);
		listStyle.background.setTopHeight(0);
		listStyle.background.setRightWidth(0);
		ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();
		Texture tx = new Texture(Gdx.files.internal(resourceDir
				+ "/scroll_horizontal.png"));
		Texture kb = new Texture(Gdx.files.internal(resourceDir
				+ "/knob_scroll.png"));
		scrollStyle.vScroll = new TextureRegionDrawable(new TextureRegion(tx));
		scrollStyle.vScrollKnob = new TextureRegionDrawable(new TextureRegion(
				kb));
		selectBoxStyle = new SelectBox.SelectBoxStyle();
		selectBoxStyle.listStyle = listStyle;
		selectBoxStyle.scrollStyle = scrollStyle;
		selectBoxStyle.font = listFont;
		selectBoxStyle.fontColor = Color.BLACK;
		selectBoxStyle.background = new TextureRegionDrawable(
				new TextureRegion(selectBoxTex));
		selectBoxStyle.background.setLeftWidth(15);
	}

	/**
	 * Wraps selectBoxTex in yet another new drawable, so the left margin of 20 set here does not
	 * touch selectBoxStyle's background, which stays at 15 even though both show the same texture.
	 */
	private void buildSelectFieldStyle() {
		selectFieldStyle = new TextField.TextFieldStyle();
		selectFieldStyle.font = listFont;
		selectFieldStyle.fontColor = Color.BLACK;
		selectFieldStyle.selection = new TextureRegionDrawable(
				new TextureRegion(selectionTex3));
		selectFieldStyle.background = new TextureRegionDrawable(
				new TextureRegion(selectBoxTex));
		selectFieldStyle.background.setLeftWidth(20);
		selectFieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(
				cursorBlackTex3));
	}

	private void buildChatSearchFieldStyle() {
		chatSearchFieldStyle = new TextField.TextFieldStyle();
		chatSearchFieldStyle.font = chatSearchFont;
		chatSearchFieldStyle.fontColor = Color.BLACK;
		chatSearchFieldStyle.selection = new TextureRegionDrawable(
				new TextureRegion(selectionTex4));
		// Skin caches the drawable it builds for a nine-patch key, so every getDrawable call for
		// searchRoomKey returns the same object. searchFieldStyle, roomSearchFieldStyle,
		// dialogFieldStyle and this style therefore share one set of margins. In
		// loadButtonTextures this method runs last, so all four end with left and right at 15.
		chatSearchFieldStyle.background = getDrawable(searchRoomKey);
		chatSearchFieldStyle.background.setLeftWidth(15);
		chatSearchFieldStyle.background.setRightWidth(15);
		chatSearchFieldStyle.cursor = new TextureRegionDrawable(
				new TextureRegion(cursorBlackTex4));
	}

	private void buildDialogFieldStyle() {
		dialogFieldStyle = new TextField.TextFieldStyle();
		dialogFieldStyle.font = passFont;
		dialogFieldStyle.fontColor = Color.BLACK;
		dialogFieldStyle.selection = new TextureRegionDrawable(
				new TextureRegion(selectionTex));
		dialogFieldStyle.background = getDrawable(searchRoomKey);
		dialogFieldStyle.background.setLeftWidth(15);
		dialogFieldStyle.background.setRightWidth(10);
		dialogFieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(
				cursorBlackTex));
	}

	/**
	 * Copies Color.GREEN into a new Color, so changing this style's color in place leaves the
	 * shared constant alone. loseLabelStyle does the same with red.
	 */
	private void buildWinLabelStyle() {
		this.winLabelStyle = new Label.LabelStyle();
		this.winLabelStyle.font = this.winLoseFont;
		this.winLabelStyle.fontColor = new Color(Color.GREEN);
	}

	private void buildLoseLabelStyle() {
		this.loseLabelStyle = new Label.LabelStyle();
		this.loseLabelStyle.font = this.winLoseFont;
		this.loseLabelStyle.fontColor = new Color(Color.RED);
	}

	/**
	 * Uses winLoseFont and the contentJ5 patch, padded to left 20, right 0, top 15, bottom 10. It
	 * leaves selectionTex6 and cursorWhiteTex2 in the scratch fields.
	 */
	private void buildPasswordFieldStyle() {
		passwordFieldStyle = new TextField.TextFieldStyle();
		this.passwordFieldStyle.font = this.winLoseFont;
		this.passwordFieldStyle.fontColor = Color.WHITE;
		this.passwordFieldStyle.background = this.getDrawable(contentJ5Key);
		selectionTexture = selectionTex6;
		cursorTexture = cursorWhiteTex2;
		this.passwordFieldStyle.selection = new TextureRegionDrawable(
				new TextureRegion(selectionTexture));
		this.passwordFieldStyle.cursor = new TextureRegionDrawable(
				new TextureRegion(cursorTexture));
	}

	/**
	 * Throws if the file cannot be loaded, and loadBackgrounds relies on that to fall back to an
	 * atlas region.
	 */
	public Texture loadTexture(String assetPath) {
		return new Texture(Gdx.files.internal(assetPath));
	}

	/**
	 * Uses fixed 3 px splits on all four edges and does not read the guide marks. A 32x32 file
	 * gives a 30x30 region at (1, 1) with 3 px corners. The four pad values then set the content
	 * padding.
	 */
	public NinePatch loadNinePatch(String path, int padLeft, int padRight,
								   int padTop, int padBottom) {
		Texture texture = new Texture(Gdx.files.internal(path));

		// skip the 1px nine-patch guide border
		int width = texture.getWidth() - 2;
		int height = texture.getHeight() - 2;

		NinePatch patch = new NinePatch(new TextureRegion(texture, 1, 1,
				width, height), 3, 3, 3, 3);
		patch.setPadding(padLeft, padRight, padTop, padBottom);
		return patch;
	}

	/**
	 * Builds a new DecimalFormat on each call, using the default locale's symbols. With pattern
	 * #,### and value 1234567 it returns 1,234,567 under a locale that groups digits with commas.
	 */
	public String formatNumber(String pattern, double value) {
		return new DecimalFormat(pattern).format(value);
	}

	/**
	 * Load UI skin
	 */
	public void loadSkin() {
		// Only a null skin is replaced. A skin loaded from JSON here starts without the nine-patch
		// keys, so loadNinePatches has to run again afterwards.
		if (skin == null) {
			FileHandle skinFile = Gdx.files
					.internal(skinJsonPath);

			skin = new Skin(skinFile);
		}
	}

	/**
	 * Replacing the skin gives up access to every patch and cached drawable held by the old one.
	 */
	public void setSkin(Skin skin) {
		this.skin = skin;
	}

	/**
	 * Returns null while atlasPath is empty. The first call with a path loads the atlas, and later
	 * calls reuse it until clearResources.
	 */
	public TextureAtlas getExtraAtlas() {
		if ((extraAtlas == null) && (!atlasPath.isEmpty()))
			extraAtlas = new TextureAtlas(Gdx.files.internal(atlasPath));
		return extraAtlas;
	}

	public Drawable getDrawable(String name) {
		return getSkin().getDrawable(name);
	}

	/**
	 * Padding is left 30, right 20, and paddingTop and paddingBottom (12.5 each by default) at top
	 * and bottom. Several callers in loadNinePatches overwrite it straight afterwards.
	 */
	public NinePatch loadPaddedNinePatch(String path) {
		Texture texture = new Texture(Gdx.files.internal(path));

		int width = texture.getWidth() - 2;
		int height = texture.getHeight() - 2;

		NinePatch patch = new NinePatch(new TextureRegion(texture, 1, 1,
				width, height), 3, 3, 3, 3);
		patch.setPadding(30, 20, this.paddingTop, this.paddingBottom);
		return patch;
	}

	/**
	 * The fields are read here, so seatWidth and seatHeight must be set first. Each int
	 * cast truncates toward zero. For an 800x480 screen with seatWidth 200 and
	 * seatHeight 100: seat3X, seat1X and seat2ResultX are 300; seat4X, seat2WideX, seat3WideX and seat4ResultX are
	 * 570; seat2Y and seat4Y are 190; seat3Y is 350; seat2WideY is 320; seat3WideY is 60; seat1ResultX is 33; seat3ResultX is
	 * 566; seat1WideX is 565.
	 */
	public void initLayoutPositions() {
		this.seat3X = (int) (ScreenScale.screenWidth / 2.0F - this.seatWidth / 2.0F);
		this.seat3Y = (int) (ScreenScale.screenHeight - this.seatHeight - 30.0F);
		this.seat2X = 30;
		this.seat2Y = (int) (ScreenScale.screenHeight / 2.0F - this.seatHeight / 2.0F);
		this.seat4Y = (int) (ScreenScale.screenHeight / 2.0F - this.seatHeight / 2.0F);
		this.seat1X = this.seat3X;
		this.seat1Y = 30;
		this.seat4X = (int) (ScreenScale.screenWidth - this.seatWidth - 30.0F);
		this.seat2WideX = (int) (ScreenScale.screenWidth - this.seatWidth - 30.0F);
		this.seat3WideX = (int) (ScreenScale.screenWidth - this.seatWidth - 30.0F);
		this.seat4ResultX = (int) (ScreenScale.screenWidth - this.seatWidth - 30.0F);
		// Reads seat4Y, which is assigned above. seat2WideY sits one seat height plus 30 px above
		// seat4, and seat3WideY the same distance below it.
		this.seat2WideY = (int) (this.seat4Y + this.seatHeight + 30.0F);
		this.seat3WideY = (int) (this.seat4Y - this.seatHeight - 30.0F);
		this.seat1WideX = (int) (ScreenScale.screenWidth / 2.0F + 165.0F);
		this.seat1ResultX = (int) (ScreenScale.screenWidth / 6.0F - this.seatWidth / 2.0F);
		this.seat2ResultX = (int) (ScreenScale.screenWidth / 2.0F - this.seatWidth / 2.0F);
		this.seat1WideY = 5;
		this.seat3ResultX = (int) (ScreenScale.screenWidth / 6.0F * 5.0F - this.seatWidth / 2.0F);
	}
	/**
	 * Padding is left 20, right 30, top 10, bottom 10, the left and right values swapped from
	 * loadPaddedNinePatch. loadNinePatches uses it for the three button-state patches.
	 */
	public NinePatch loadNinePatchAlt(String path) {
		Texture texture = new Texture(Gdx.files.internal(path));

		int width = texture.getWidth() - 2;
		int height = texture.getHeight() - 2;

		NinePatch patch = new NinePatch(new TextureRegion(texture, 1, 1,
				width, height), 3, 3, 3, 3);
		patch.setPadding(20, 30, 10, 10);
		return patch;
	}

	public Skin getSkin() {
		return skin;
	}

	/**
	 * Unlike the other two atlas getters, it never loads anything, so loadAtlases gets a main
	 * atlas only if one was assigned elsewhere.
	 */
	public TextureAtlas getMainAtlas() {
		return mainAtlas;
	}


    /**
     * Only the descriptor's file name goes into the log message, under the tag AssetManager.
     */
    @Override
    public void error(AssetDescriptor assetDescriptor, Throwable throwable) {
        Gdx.app.error("AssetManager",
                "couldn't load asset '" + assetDescriptor.fileName);
    }

	/**
	 * Returns null while extraAtlasPath is empty. Otherwise it loads the atlas once and caches it.
	 */
	public TextureAtlas getPathAtlas() {
		if ((pathAtlas == null) && (!extraAtlasPath.isEmpty()))
			pathAtlas = new TextureAtlas(Gdx.files.internal(extraAtlasPath));
		return pathAtlas;
	}
	/**
	 * All files come from soundDir/sound. Each Sound is loaded whole into memory, while hallMusic
	 * is a Music, which libGDX streams from the file.
	 */
	public void loadSounds() {
		this.leftRoomSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/leftroom.wav"));
		this.clockSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/clock.wav"));
		this.askSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/ask.wav"));
		this.bravoSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/bravo.wav"));
		this.tickCardSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/tickcard.wav"));
		this.errorSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/error.wav"));
		this.maubinhSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/maubinh.wav"));
		this.standupSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/standup.wav"));
		this.readySound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/ready.wav"));
		this.seatSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/seat.wav"));
		this.buyinSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/buyin.wav"));
		this.startGameSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/startgame.wav"));
		this.newGameSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/newGame.wav"));
		this.endGameSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/endGame.wav"));
		this.doneSound = Gdx.audio.newSound(Gdx.files.internal(soundDir
				+ "/sound/done.wav"));
		this.hallMusic = Gdx.audio.newMusic(Gdx.files.internal(soundDir
				+ "/sound/hall.mp3"));
	}

	public void loadNinePatches() {
		// resultFont is the one font this class loads itself, and its path starts from soundDir,
		// not resourceDir.
		resultFont = new BitmapFont(Gdx.files.internal(soundDir
				+ "/font/result.fnt"));
		// dialog.9.png is loaded first, but its patch is registered under bgKey only after the
		// login and search patches. Each key is independent, so the order of the adds does not
		// matter.
		Texture dialogBg = new Texture(Gdx.files.internal(ninepathDir
				+ "/dialog.9.png"));
		int w = dialogBg.getWidth() - 2;
		int h = dialogBg.getHeight() - 2;
		Texture tx2 = new Texture(Gdx.files.internal(ninepathDir
				+ "/top.9.png"));
		int topw = tx2.getWidth() - 2;
		int toph = tx2.getHeight() - 2;
		NinePatch topbar = new NinePatch(new TextureRegion(tx2, 1, 1,
				topw, toph), 3, 3, 3, 3);
		// Each patch is stored under a key that the style builders later fetch through
		// getDrawable. A key missing from the skin makes that lookup throw.
		getSkin().add(topBarKey, topbar);

		Texture tx3 = new Texture(Gdx.files.internal(ninepathDir
				+ "/tf.9.png"));
		int tfw = tx3.getWidth() - 2;
		int tfh = tx3.getHeight() - 2;
		NinePatch tf = new NinePatch(new TextureRegion(tx3, 1, 1, tfw,
				tfh), 3, 3, 3, 3);
		getSkin().add(this.loginKey, tf);

		Texture tx4 = new Texture(Gdx.files.internal(ninepathDir
				+ "/white.9.png"));
		int sw = tx4.getWidth() - 2;
		int sh = tx4.getHeight() - 2;
		// (int left, int right, int top, int bottom)thông số đường biên trái
		// phải trên dưới
		NinePatch searchRoom = new NinePatch(new TextureRegion(tx4, 1,
				1, sw, sh), 3, 3, 3, 3);
		getSkin().add(this.searchRoomKey, searchRoom);

		// (int left, int right, int top, int bottom)thông số đường biên trái
		// phải trên dưới
		NinePatch dialog = new NinePatch(new TextureRegion(dialogBg, 1, 1,
				w, h), 3, 3, 3, 3);
		getSkin().add(bgKey, dialog);

		// button_up.9.png is read twice: once here for nutKey, with padding 3 on each side, and
		// again through loadNinePatchAlt for btnUnpressKey, which gives two separate textures.
		Texture btnUp = new Texture(Gdx.files.internal(ninepathDir
				+ "/button_up.9.png"));
		int btnw = btnUp.getWidth() - 2;
		int btnh = btnUp.getHeight() - 2;
		// (int left, int right, int top, int bottom)thông số đường biên trái
		// phải trên dưới
		NinePatch nut = new NinePatch(new TextureRegion(btnUp, 1, 1, btnw,
				btnh), 3, 3, 3, 3);
		nut.setPadding(3, 3, 3, 3);
		getSkin().add(nutKey, nut);
		// The pressed, unpressed and hover patches all take loadNinePatchAlt's padding of left 20,
		// right 30, top and bottom 10.
		NinePatch btnDown = loadNinePatchAlt(ninepathDir
				+ "/button_down.9.png");
		NinePatch btnUp1 = loadNinePatchAlt(ninepathDir + "/button_up.9.png");
		NinePatch btnOver = loadNinePatchAlt(ninepathDir
				+ "/button_over.9.png");
		getSkin().add(btnPressKey, btnDown);
		getSkin().add(btnUnpressKey, btnUp1);
		getSkin().add(btnHoverKey, btnOver);
		// The login field patch and the search background keep loadPaddedNinePatch's padding
		// unchanged.
		NinePatch loginField = loadPaddedNinePatch(ninepathDir
				+ "/textfield.9.png");
		getSkin().add(tfLoginKey, loginField);

		// contentJ1.9.png backs three keys, each with its own texture: messageKey with zero
		// padding, contentJ1Key padded to left 25, right 20, top 15, bottom 15, and resultKey
		// padded 10 all round.
		NinePatch messageTf = loadNinePatch(ninepathDir + "/contentJ1.9.png", 0, 0, 0, 0);
		getSkin().add(messageKey, messageTf);

		NinePatch tfSelect = loadNinePatch(ninepathDir + "/tfselection.9.png", 0, 0, 5, 5);
		getSkin().add(tfSelectKey, tfSelect);

		NinePatch searchBg = loadPaddedNinePatch(ninepathDir
				+ "/tf_search.9.png");
				getSkin().add(searchBgKey, searchBg);

		NinePatch contentJ3 = StatementScreen.loadNinePatch(ninepathDir
				+ "/contentJ3.9.png");
		contentJ3.setPadding(25, 20, 15, 15);
		// Color's constructor clamps each channel to the range 0 to 1, so new Color(255, 255, 255,
		// 1) is opaque white, which leaves the patch untinted. The same holds for each later
		// setColor call here.
		contentJ3.setColor(new Color(255, 255, 255, 1));
		getSkin().add(contentJ3Key, contentJ3);

		NinePatch contentJ1 = loadPaddedNinePatch(ninepathDir
				+ "/contentJ1.9.png");
		contentJ1.setPadding(25, 20, 15, 15);
		contentJ1.setColor(new Color(255, 255, 255, 1));
		getSkin().add(contentJ1Key, contentJ1);

		NinePatch popup = loadPaddedNinePatch(ninepathDir
				+ "/contentJ1.9.png");
		popup.setPadding(10, 10, 10, 10);
		popup.setColor(new Color(255, 255, 255, 1));
		getSkin().add(resultKey, popup);
		NinePatch contentJ2 = loadPaddedNinePatch(ninepathDir
				+ "/contentJ2.9.png");
		contentJ2.setPadding(25, 20, 15, 15);
		contentJ2.setColor(new Color(255, 255, 255, 1));
		getSkin().add(contentJ2Key, contentJ2);

		// white.9.png also backs searchRoomKey above. contentJ4 keeps the default padded values,
		// while contentJ8 is set to left 10, right 0, top 10, bottom 12.
		NinePatch contentJ4 = loadPaddedNinePatch(ninepathDir + "/white.9.png");
		contentJ4.setColor(new Color(255, 255, 255, 1));
		getSkin().add(contentJ4Key, contentJ4);

		NinePatch contentJ8 = loadPaddedNinePatch(ninepathDir + "/white.9.png");
		contentJ8.setColor(new Color(255, 255, 255, 1));
		contentJ8.setPadding(10, 0, 10, 12);
		getSkin().add(contentJ8Key, contentJ8);

		// contentJ5 and contentJ6 both come from 4.9.png. contentJ6 keeps right 20 and top and
		// bottom 12.5 from loadPaddedNinePatch, but its left padding becomes 200.
		NinePatch contentJ5 = loadPaddedNinePatch(ninepathDir
				+ "/4.9.png");
		contentJ5.setColor(new Color(255, 255, 255, 1));
		contentJ5.setPadding(20, 0, 15, 10);
		getSkin().add(contentJ5Key, contentJ5);

		NinePatch contentJ6 = loadPaddedNinePatch(ninepathDir
				+ "/4.9.png");
		contentJ6.setColor(new Color(255, 255, 255, 1));
		contentJ6.setPadLeft(200);
		getSkin().add(contentJ6Key, contentJ6);
		
		// contentJ7 keeps the padded values except for a left padding of 0.
		NinePatch contentJ7 = loadPaddedNinePatch(ninepathDir
				+ "/img_hide.9.png");
		contentJ7.setColor(new Color(255, 255, 255, 1));
		contentJ7.setPadLeft(0);
		getSkin().add(contentJ7Key, contentJ7);

		// khay and blur keep the padded defaults. blurImage in loadButtonTextures looks up
		// blurKey.
		NinePatch khay = loadPaddedNinePatch(ninepathDir + "/khay.9.png");
		khay.setColor(new Color(255, 255, 255, 1));
		getSkin().add(khayKey, khay);

		NinePatch blur = loadPaddedNinePatch(ninepathDir + "/blur.9.png");
		blur.setColor(new Color(255, 255, 255, 1));
		getSkin().add(blurKey, blur);

		// The cursor patch gets top and bottom padding of 5 and none at the sides.
		NinePatch cursorWhite = loadNinePatch(ninepathDir + "/cursor_white.9.png", 0, 0, 5, 5);
		cursorWhite.setColor(new Color(255, 255, 255, 1));
		getSkin().add(cursorWhiteKey, cursorWhite);
	}

	/**
	 * Each screen-sized image name embeds the truncated screen size. An 800x480 screen loads
	 * resourceDir/hall_bg800x480.png and takes a region 800 wide and 480 tall from its top-left
	 * corner. If the texture constructor throws, the catch takes the header_table_right region
	 * from the path atlas instead.
	 */
	public void loadBackgrounds() {
		try {
			this.hallBgRegion = new TextureRegion(
					loadTexture(resourceDir + "/hall_bg"
							+ ((int) ScreenScale.screenWidth) + "x"
							+ ((int) ScreenScale.screenHeight) + ".png"), 0, 0,
					(int) ScreenScale.screenWidth,
					(int) ScreenScale.screenHeight);
		} catch (Exception e) {
			// The fallback needs a path atlas: with extraAtlasPath empty, getPathAtlas returns
			// null and this line throws NullPointerException out of the catch.
			this.hallBgRegion = getPathAtlas().findRegion(
					"header_table_right");
		}
	    // splashRegion and loginRegion read the same login file, each into its own texture.
	    try {
			splashRegion = new TextureRegion(loadTexture(resourceDir
					+ "/login" + ((int) ScreenScale.screenWidth) + "x"
					+ ((int) ScreenScale.screenHeight) + ".png"), 0, 0,
					(int) ScreenScale.screenWidth,
					(int) ScreenScale.screenHeight);
		} catch (Exception e) {
			splashRegion = getPathAtlas()
					.findRegion("header_table_right");
		}
		try {
			this.loginRegion = new TextureRegion(loadTexture(resourceDir
					+ "/login" + ((int) ScreenScale.screenWidth) + "x"
					+ ((int) ScreenScale.screenHeight) + ".png"), 0, 0,
					(int) ScreenScale.screenWidth,
					(int) ScreenScale.screenHeight);
		} catch (Exception e) {
			loginRegion = getPathAtlas().findRegion(
					"header_table_right");
		}
		this.logoRegion = new TextureRegion(loadTexture(resourceDir + "/logo" + ".png"));
		try {
			this.tableRegion = new TextureRegion(
					loadTexture(resourceDir + "/table"
							+ ((int) ScreenScale.screenWidth) + "x"
							+ ((int) ScreenScale.screenHeight) + ".png"), 0, 0,
					(int) ScreenScale.screenWidth,
					(int) ScreenScale.screenHeight);
		} catch (Exception e) {
			tableRegion = getPathAtlas().findRegion(
					"header_table_right");
		}
		// headerRegion has no file to try first, so a null path atlas makes this line throw.
		// findRegion returns null if the atlas lacks the name.
		headerRegion = getPathAtlas().findRegion(
				"header_table_right");

	}


	public void clearResources() {
		// Only references are dropped here. Afterwards getSkin returns null, so getDrawable and
		// loadNinePatches fail until loadSkin or setSkin runs. The lazy atlas getters load from
		// their paths again on their next call.
		setSkin(null);
		mainAtlas = null;
		pathAtlas = null;
		extraAtlas = null;
	}

	public void loadButtonTextures() {
		// Loads each image as its own Texture and wraps most of them in TextureRegions.
		// tfSelection.png is loaded six times and cursor_black.png five times, into separate
		// fields.
		this.btnLobbyRegion = new TextureRegion(new Texture(Gdx.files.internal(resourceDir + "/btnLobby.png")));
		this.btnLobbyPressRegion = new TextureRegion(new Texture(Gdx.files.internal(resourceDir + "/btnLobby_press.png")));
		this.imgTableTex = new Texture(Gdx.files.internal(resourceDir + "/img_table.png"));
		this.circleRedTex = new Texture(Gdx.files.internal(resourceDir + "/circle_red.png"));
		this.imgStateTex = new Texture(Gdx.files.internal(resourceDir + "/img_state.png"));
		this.menuBtnRegion = new TextureRegion(loadTexture(resourceDir + "/btn_menu.png"));
		this.roomRegion = new TextureRegion(loadTexture(resourceDir + "/room.png"));
		this.stakeRegion = new TextureRegion(loadTexture(resourceDir + "/stake.png"));
		this.viewRegion = new TextureRegion(loadTexture(resourceDir + "/view.png"));
		this.imgBackRegion = new TextureRegion(loadTexture(resourceDir + "/img_back.png"));
		this.backRegion = new TextureRegion(loadTexture(resourceDir + "/back.png"));
		this.backPressRegion = new TextureRegion(loadTexture(resourceDir + "/back_press.png"));
		this.logoutRegion = new TextureRegion(loadTexture(resourceDir + "/btn_logout.png"));
		this.logoutPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_logout_press.png"));
		this.homeRegion = new TextureRegion(loadTexture(resourceDir + "/home.png"));
		this.homePressRegion = new TextureRegion(loadTexture(resourceDir + "/home_press.png"));
		this.passRegion = new TextureRegion(loadTexture(resourceDir + "/pass.png"));
		this.passPressRegion = new TextureRegion(loadTexture(resourceDir + "/pass_press.png"));
		this.stateRegion = new TextureRegion(loadTexture(resourceDir + "/state.png"));
		this.statePressRegion = new TextureRegion(loadTexture(resourceDir + "/state_press.png"));
		this.messageRegion = new TextureRegion(loadTexture(resourceDir + "/message.png"));
		this.messagePressRegion = new TextureRegion(loadTexture(resourceDir + "/message_press.png"));
		this.chatRegion = new TextureRegion(loadTexture(resourceDir + "/chat.png"));
		this.menuRegion = new TextureRegion(loadTexture(resourceDir + "/menu.png"));
		this.menuPressRegion = new TextureRegion(loadTexture(resourceDir + "/menu_press.png"));
		this.infoEmptyTex = new Texture(Gdx.files.internal(resourceDir + "/Info_empty.png"));
		this.infoEmptyGameTex = new Texture(Gdx.files.internal(resourceDir + "/Info_empty_game.png"));
		this.openTex = new Texture(Gdx.files.internal(resourceDir + "/open1.png"));
		this.viewAllRegion = new TextureRegion(loadTexture(resourceDir + "/btn_view_all.png"));
		this.viewAllPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_view_all_press.png"));
		this.selectionTex = new Texture(Gdx.files.internal(resourceDir + "/tfSelection.png"));
		this.cursorBlackTex = new Texture(Gdx.files.internal(resourceDir + "/cursor_black.png"));
		this.searchTex = new Texture(Gdx.files.internal(resourceDir + "/tf_search.png"));
		this.searchRoomRegion = new TextureRegion(loadTexture(resourceDir + "/btn_search_room.png"));
		this.createRegion = new TextureRegion(loadTexture(resourceDir + "/btn_create.png"));
		this.createPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_create_press.png"));
		this.lobbyRegion = new TextureRegion(loadTexture(resourceDir + "/btn_lobby.png"));
		this.lobbyPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_lobby_press.png"));
		this.joinRegion = new TextureRegion(loadTexture(resourceDir + "/btn_join.png"));
		this.joinPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_join_press.png"));
		this.selectionTex3 = new Texture(Gdx.files.internal(resourceDir + "/tfSelection.png"));
		this.cursorBlackTex3 = new Texture(Gdx.files.internal(resourceDir + "/cursor_black.png"));
		this.tfLongTex = new Texture(Gdx.files.internal(resourceDir + "/tf_long.png"));
		this.selectBoxTex = new Texture(Gdx.files.internal(resourceDir + "/selectbox.png"));
		// Needs blurKey in the skin, so loadNinePatches must already have run. The image is
		// stretched over the whole screen.
		this.blurImage = new Image(getDrawable(blurKey));
		blurImage.setPosition(0, 0);
		blurImage.setHeight(ScreenScale.screenHeight);
		blurImage.setWidth(ScreenScale.screenWidth);
		this.addTableTex = new Texture(Gdx.files.internal(resourceDir + "/add_table.png"));
		this.addRegion = new TextureRegion(loadTexture(resourceDir + "/btn_add.png"));
		this.addPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_add_press.png"));
		this.cancelCreateRegion = new TextureRegion(loadTexture(resourceDir + "/btn_cancel_create.png"));
		this.cancelCreatePressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_cancel_create_press.png"));
		this.calendarRegion = new TextureRegion(loadTexture(resourceDir + "/btn_calendar.png"));
		this.filterRegion = new TextureRegion(loadTexture(resourceDir + "/btn_filter.png"));
		this.filterPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_filter_press.png"));
		this.twRegion = new TextureRegion(loadTexture(resourceDir + "/btn_tw.png"));
		this.twPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_tw_press.png"));
		this.lwRegion = new TextureRegion(loadTexture(resourceDir + "/btn_lw.png"));
		this.lwPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_lw_press.png"));
		this.closeIconRegion = new TextureRegion(loadTexture(resourceDir + "/close-icon.png"));   
		this.tfStateTex = new Texture(Gdx.files.internal(resourceDir + "/tf_state.png"));
		this.selectionTex4 = new Texture(Gdx.files.internal(resourceDir + "/tfSelection.png"));
		this.cursorBlackTex4 = new Texture(Gdx.files.internal(resourceDir + "/cursor_black.png"));
		this.searchRegion = new TextureRegion(loadTexture(resourceDir + "/search.png"));
		this.selectionTex2 = new Texture(Gdx.files.internal(resourceDir + "/tfSelection.png"));
		this.cursorBlackTex2 = new Texture(Gdx.files.internal(resourceDir + "/cursor_black.png"));
		this.searchTex2 = new Texture(Gdx.files.internal(resourceDir + "/tf_search.png"));
		// The first searchTex is released before the field is reassigned. searchTex2 holds its own
		// tf_search.png texture and is not affected.
		this.searchTex.dispose();
		this.searchTex = new Texture(Gdx.files.internal(resourceDir + "/tf_search_room.png"));
		this.loginButtonRegion = new TextureRegion(loadTexture(resourceDir + "/btn_login.png"));
		this.loginPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_login_press.png"));
		this.loginCancelRegion = new TextureRegion(loadTexture(resourceDir + "/btn_login_cancel.png"));
		this.loginCancelPressRegion = new TextureRegion(loadTexture(resourceDir + "/btn_login_cancel_press.png"));
		this.selectionTex5 = new Texture(Gdx.files.internal(resourceDir + "/tfSelection.png"));
		this.cursorWhiteTex = new Texture(Gdx.files.internal(resourceDir + "/cursor_white.png"));
		this.selectionTex6 = new Texture(Gdx.files.internal(resourceDir + "/tfSelection.png"));
		this.cursorWhiteTex2 = new Texture(Gdx.files.internal(resourceDir + "/cursor_white.png"));
		this.cursorBlackTex5 = new Texture(Gdx.files.internal(resourceDir + "/cursor_black.png"));
		
		// Everything from here down reads fields at call time. The style builders copy the current
		// font references and look drawables up by key in the skin. The button builders read
		// homeX, backX, passX, stateX, mailX, exitX, readyX, deckWidth and deckHeight. So
		// loadNinePatches must already have filled the skin, loadBackgrounds must already have set
		// headerRegion for buildTablePanels, and fonts and offsets must be assigned before this
		// method runs. Values assigned later are not picked up by anything built here.
		buildLoginFieldStyle();
		buildJoinLabelStyle();
		buildSeatLabelStyle();
		buildTimerLabelStyle();
		buildChatLabelStyle();
		buildCreateRoomLabelStyle();
		buildBalanceLabelStyle();
		buildMoneyLabelStyle();
		buildNameLabelStyle();
		buildSmallLabelStyle();
		buildTitleLabelStyle();
		buildRoomNameLabelStyle();
		buildLoseLabelStyle();
		buildWinLabelStyle();
		buildRoomLabelStyles();
		buildHeaderLabelStyle();
		buildListStyle();
		buildSelectFieldStyle();
		buildSearchFieldStyle();
		buildRoomSearchFieldStyle();
		buildPasswordFieldStyle();
		buildChatFieldStyle();
		buildDialogFieldStyle();
		buildChatSearchFieldStyle();

		// Button order matters where positions chain: flush, straight and reset each read the
		// button before them. buildTablePanels runs last and also creates backButton.
		buildExitButton();
		buildHomeButton();
		buildBackButton();
		buildPassButton();
		buildStateButton();
		buildMailButton();
		buildMessageButton();
		buildCreateButton();
		buildLobbyButton();
		buildJoinButton();
		buildViewAllButton();
		buildAutoWinButton();
		buildDoneButton();
		buildReadyButton();
		buildStartGameButton();
		buildPlaceholder();
		buildStandUpButton();
		buildFlushButton();
		buildStraightButton();
		buildResetButton();
		buildMenuButton();
		buildTablePanels();
	}

	/**
	 * Each layout loads its resources here, in the order its own method gives.
	 */
	public abstract void initialize();

	/**
	 * Each layout generates its fonts here, at its own sizes.
	 */
	public abstract void loadFonts();

	/**
	 * Does nothing here; subclasses can override it.
	 */
	public void onInitHook() {
		// Empty hook
	}

	/**
	 * Shares doneButton's x. With deckWidth 0 both sit at the horizontal centre, which is 400 on
	 * an 800 px wide screen.
	 */
	public void buildStartGameButton() {
		TextureRegion upRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/btn_start_game.png")));
		TextureRegion pressRegion = new TextureRegion(new Texture(
				Gdx.files.internal(resourceDir + "/btn_start_game_press.png")));
		this.startGameButton = ToggleButtonFactory.create(new BitmapFont(
				Gdx.files.internal("data/font_login.fnt")), pressRegion,
				upRegion, false);
		this.startGameButton
				.setX(ScreenScale.screenWidth / 2.0F + this.deckWidth * 2.0F);
		// A fixed 50 px from the bottom, independent of deckHeight.
		this.startGameButton.setY(50.0F);
		this.startGameButton.setName("startGameButton");
		this.startGameButton.addListener(new MainMenuListener(this));
	}

	/**
	 * Called for their side effects: the path and extra atlases load if their paths are set, while
	 * getMainAtlas only returns the field.
	 */
	public void loadAtlases() {
		getMainAtlas();
		getPathAtlas();
		getExtraAtlas();
	}

	/**
	 * Writes margins 15 and 10 onto the skin's cached loginKey drawable. It routes selection and
	 * cursor through the scratch fields, leaving selectionTex5 and cursorWhiteTex there until the
	 * password style overwrites them.
	 */
	public void buildLoginFieldStyle() {
		loginFieldStyle = new TextField.TextFieldStyle();
		loginFieldStyle.font = loginFont;
		loginFieldStyle.fontColor = Color.WHITE;
		selectionTexture = selectionTex5;
		cursorTexture = cursorWhiteTex;
		loginFieldStyle.selection = new TextureRegionDrawable(new TextureRegion(
				selectionTexture));
		loginFieldStyle.background = getDrawable(loginKey);
		loginFieldStyle.background.setLeftWidth(15);
		loginFieldStyle.background.setRightWidth(10);
		loginFieldStyle.cursor = new TextureRegionDrawable(new TextureRegion(
				cursorTexture));
	}
}
