/*
 * Builds the in-room table screen for hands of 13 cards and reacts to table events. The
 * constructor clears the lobby flag and runs init, which creates and places the widgets. State is
 * shared mostly through static GameState fields: drawPile, discardPile, spareCards, the pile
 * groups, the busy flag and the asset holder. resetTable and onRoundStart replace card lists with
 * empty ones, onGameStart and onGameEnd refill drawPile from spareCards, the sort and apply
 * methods rearrange the hand, and the submit methods send 13 cards to the server. The static mode
 * picks how the stand-up and leave actions behave.
 */
package com.melsaro.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.framework.core.ui.TooltipFlags;
import com.b.a.f.widgets.ToggleButtonFactory;
import com.b.a.f.widgets.ToggleImageButton;
import com.framework.core.settings.ScreenScale;
import com.melsaro.dialog.LeaveRoomDialog;
import com.melsaro.dialog.ErrorDialog;
import com.melsaro.dialog.StandUpDialog;
import com.melsaro.hud.layout.TableLayout;
import com.melsaro.tasks.DealAnimation;
import com.melsaro.table.TableScene;
import com.melsaro.ui.Card;
import com.melsaro.ui.ChatInputPanel;
import com.melsaro.ui.ChipsDisplay;
import com.melsaro.ui.ClockWidget;
import com.melsaro.ui.DeckActor;
import com.melsaro.ui.GameState;
import com.melsaro.ui.HalfScreenPanel;
import com.melsaro.ui.ListScreenPanel;
import com.melsaro.ui.MessageButtonOverlay;
import com.smartfoxserver.v2.entities.data.SFSArray;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.a.game.FileLogger;
import com.a.game.GameConstants;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Listener and task objects used here, such as TextInputListener, GameResetTask and
 * PlayerStatusSync, are built with this instance, so the public widget fields are what they can
 * reach.
 */
public class PokerTable extends TooltipFlags {
	/**
	 * Static, so every PokerTable shares it; onRoundStart sets 0 and resetTable sets 3, and
	 * onPrimaryAction and onSecondaryAction switch on it with no branch for values outside 0 to 3.
	 */
	public static int mode = 0;
	public Image tray;
	/**
	 * Scratch field written by submitArrangement, onGameStart and onGameEnd as they walk cards;
	 * submitSpecialArrangement uses a local of the same name, so it leaves this field unchanged.
	 */
	public Card currentCard;
	public ToggleImageButton statusButton;
	public MessageButtonOverlay sideBar;
	public Label messageLabel;
	public ChatInputPanel gameInfo;
	private Image roomIcon;
	private Image stakeIcon;
	private Image viewIcon;
	/**
	 * Declared with empty text so buildInfoLabels still has a label to add if reading the room
	 * fails before it is replaced.
	 */
	public Label stakeLabel = new Label("", GameState.app.game.getAssets().chatLabelStyle);
	public Label roomNameLabel = new Label("", GameState.app.game.getAssets().chatLabelStyle);
	public Label potLabel = new Label("", GameState.app.game.getAssets().chatLabelStyle);
	Table searchTableTop;
	Table searchTable;
	Table buttonTable;
	/**
	 * Holds searchTable, resultScroll and buttonTable stacked in three rows.
	 */
	Table searchPanel;
	public ChipsDisplay deckBar;
	ScrollPane resultScroll;
	public TextButton okButton;
	public ToggleImageButton sendButton;
	TextField searchField;
	public TextField chatField;
	public ScrollPane chatScroll;
	public Table chatTable;
	public HalfScreenPanel leftSeatPanel;
	public ListScreenPanel rightSeatPanel;
	public DeckActor handPanel;

	/**
	 * Holds the last card object built by submitArrangement.
	 */
	SFSObject lastObject;
	/**
	 * Reset to false by onRoundStart at each round.
	 */
	public boolean rankBoardVisible = false;

	public TableScene owner;

	public PokerTable(TableScene scene, float x, float y, float width,
			float height) {
		super(x, y, width, height);
		this.owner = scene;
		// Cleared before init, so lobby state is never left set on a new table.
		GameState.inLobby = false;
		FileLogger.logger.print("KHoi tao phong");
		init();
	}

	/**
	 * Builds the player search panel: a header row with the text field spanning three columns at
	 * 600, a row of four 200-wide column headings whose 800 total matches the panel width, an
	 * empty result table inside a scroll pane, and an OK button. The panel sits at x 100, 430
	 * below the screen top, 800 by 270; typing in the field goes to TextInputListener and OK to
	 * DismissListener.
	 */
	private void buildSearchBar() {
		this.searchField = new TextField("", GameState.app.game.getAssets().getSkin());

		this.searchTable = new Table(GameState.app.game.getAssets().getSkin());
		this.searchTable.add("Search");
		this.searchTable.add(this.searchField).colspan(3).width(600.0F);
		this.searchTable.row();
		this.searchTable.add("Name").width(200.0F);
		this.searchTable.add("Balance").width(200.0F);
		this.searchTable.add("").width(200.0F);
		this.searchTable.add("").width(200.0F);
		this.searchTable.row();

		this.searchTableTop = new Table(GameState.app.game.getAssets().getSkin());
		this.resultScroll = new ScrollPane(this.searchTableTop);

		this.okButton = new TextButton("OK", GameState.app.game.getAssets().getSkin());
		this.searchField.setTextFieldListener(new TextInputListener(this));
		this.buttonTable = new Table(GameState.app.game.getAssets().getSkin());
		this.buttonTable.add(this.okButton);

		this.searchPanel = new Table(GameState.app.game.getAssets().getSkin());
		this.searchPanel.add(this.searchTable);
		this.searchPanel.row();
		this.searchPanel.add(this.resultScroll);
		this.searchPanel.row();
		this.searchPanel.add(this.buttonTable);
		this.searchPanel.row();
		this.searchPanel.setPosition(100.0F, ScreenScale.screenHeight - 430.0F);
		this.searchPanel.setWidth(800.0F);
		this.searchPanel.setHeight(270.0F);

		this.okButton.addListener(new DismissListener(this));
	}

	/**
	 * Places the message overlay directly under the stand-up button with a 10-unit gap, so the
	 * stand-up button must already be positioned and the overlay must know its own height at
	 * construction.
	 */
	private void buildSideBar() {
		this.sideBar = new MessageButtonOverlay(this);
		this.sideBar.setX(GameState.app.game.getAssets().standupButton.getX());
		this.sideBar.setY(GameState.app.game.getAssets().standupButton.getY() - this.sideBar.getHeight() - 10.0F);
		addActor(this.sideBar);
	}

	/**
	 * Touches go to TableTouchListener, and showRoomReady reads whether this button is checked to
	 * choose the chat layout.
	 */
	private void buildStatusButton() {
		this.statusButton = ToggleButtonFactory.create(new BitmapFont(Gdx.files.internal("data/font_login.fnt")),
				GameState.app.game.getAssets().btnLobbyPressRegion, GameState.app.game.getAssets().btnLobbyRegion,
				false);
		// The x is 6/20 of the screen width truncated to an int, e.g. 384 for a width of 1280, and
		// the button's top sits 10 below the screen top.
		this.statusButton.setX((int) (ScreenScale.screenWidth * 6.0F / 20.0F));
		this.statusButton.setY(ScreenScale.screenHeight - this.statusButton.getHeight() - 10.0F);
		this.statusButton.addListener(new TableTouchListener(this));
		addActor(this.statusButton);
	}

	private void layoutCardRows() {

		// The image is loaded only to read its height for the base of the rows; its texture is
		// disposed right after that height is used.
		Image image = new Image(new Texture(GameState.app.game.getAssets().resourceDir + "/Info_empty.png"));

		// Rows A and B are five cards wide minus 20 and row C is three cards wide minus 10, each
		// centred; with deckWidth 100 they are 480 and 290 wide.
		GameState.pileGroupA.setWidth(GameState.app.game.getAssets().deckWidth * 5.0F - 20);
		GameState.pileGroupA.setHeight(GameState.app.game.getAssets().deckHeight);
		GameState.pileGroupA.setX(ScreenScale.screenWidth / 2.0F - GameState.pileGroupA.getWidth() / 2.0F);
		// The bottom row starts above the info image and the tray with 20 units of gap; with image
		// height 60 and tray height 100 its y is 60 + 105 + 15 = 180. buildTrayImage must run
		// first so the tray exists.
		GameState.pileGroupA.setY(image.getHeight() + (this.tray.getHeight() + 5.0F) + 15.0F);
		((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();

		GameState.pileGroupA.setDebug(true);

		GameState.pileGroupB.setWidth(GameState.app.game.getAssets().deckWidth * 5.0F - 20);
		GameState.pileGroupB.setHeight(GameState.app.game.getAssets().deckHeight);
		// Uses row A's width, which equals B's width set just above, so B lines up with A.
		GameState.pileGroupB.setX(ScreenScale.screenWidth / 2.0F - GameState.pileGroupA.getWidth() / 2.0F);
		// Each row sits four fifths of a unit above the one below it, so rows overlap by a fifth.
		// With deckHeight 100, B is 80 above A and C is 80 above B.
		GameState.pileGroupB.setY(GameState.pileGroupA.getY() + GameState.app.game.getAssets().deckHeight
				- GameState.app.game.getAssets().deckHeight / 5.0F);

		GameState.pileGroupC.setWidth(GameState.app.game.getAssets().deckWidth * 3.0F - 10);
		GameState.pileGroupC.setHeight(GameState.app.game.getAssets().deckHeight);
		GameState.pileGroupC.setX(ScreenScale.screenWidth / 2.0F - GameState.pileGroupC.getWidth() / 2.0F);
		GameState.pileGroupC.setY(GameState.pileGroupB.getY() + GameState.app.game.getAssets().deckHeight
				- GameState.app.game.getAssets().deckHeight / 5.0F);
	}

	/**
	 * Places the deck group at the bottom-left corner, 5 units in, sized to one card.
	 */
	private void layoutBottomBar() {
		GameState.deckGroup.setX(5.0F);
		GameState.deckGroup.setY(0.0F);
		GameState.deckGroup.setWidth(GameState.app.game.getAssets().deckWidth);
		GameState.deckGroup.setHeight(GameState.app.game.getAssets().deckHeight);
	}

	/**
	 * Stores the shown dialog in the shared assets so resetTable, onGameStart and onGameEnd can
	 * hide and remove it later.
	 */
	private void showStandUpDialog() {
		GameState.app.game.getAssets().dialog = new StandUpDialog("", GameState.app.game.getAssets().getSkin()).show(getStage());
	}

	/**
	 * Stored in the same shared dialog slot as the stand-up dialog, so only the most recent one is
	 * tracked.
	 */
	private void showLeaveRoomDialog() {
		GameState.app.game.getAssets().dialog = new LeaveRoomDialog("", GameState.app.game.getAssets().getSkin()).show(getStage());
	}

	/**
	 * Builds the chat area: a bottom-left aligned table inside a scroll pane that copies its size
	 * and position, a text field under it and a send button to the field's right. Enter in the
	 * field goes to EnterKeyListener and the button to ChatSubmitListener; resetTable hides these
	 * widgets and showRoomReady shows them.
	 */
	private void buildChatPanel() {
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/font_login.fnt"));

		// Builds list, select box and scroll styles from the login font and images in the resource
		// directory.
		List.ListStyle listStyle = new List.ListStyle();
		listStyle.font = font;
		listStyle.fontColorSelected = Color.BLACK;
		listStyle.fontColorUnselected = Color.GRAY;
		listStyle.selection = new TextureRegionDrawable(
				new TextureRegion(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/list.png"))));

		listStyle.background = GameState.app.game.getAssets().getSkin().getDrawable("contentJ1");
		listStyle.background.setLeftWidth(5.0F);

		SelectBox.SelectBoxStyle selectBoxStyle = new SelectBox.SelectBoxStyle();
		selectBoxStyle.listStyle = listStyle;

		ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		Texture vTexture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/scroll_horizontal.png"));

		Texture vKnobTexture = new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/knob_scroll.png"));

		scrollPaneStyle.vScroll = new TextureRegionDrawable(new TextureRegion(vTexture));
		scrollPaneStyle.vScrollKnob = new TextureRegionDrawable(new TextureRegion(vKnobTexture));

		selectBoxStyle.scrollStyle = scrollPaneStyle;
		selectBoxStyle.font = font;
		selectBoxStyle.fontColor = Color.WHITE;
		selectBoxStyle.background = GameState.app.game.getAssets().getSkin().getDrawable("contentJ1");
		selectBoxStyle.background.setLeftWidth(5.0F);

		this.chatTable = new Table(GameState.app.game.getAssets().getSkin());
		// Example: with screenWidth 1280 and chatTableMarginX 20, the width is 1280 - 40 - 350 = 890,
		// centred horizontally.
		this.chatTable.setWidth(ScreenScale.screenWidth - GameState.app.game.getAssets().chatTableMarginX * 2.0F - 350.0F);

		// With screenHeight 720 and chatTableMarginY 20 the height is 720 - 40 - 200 = 480; the
		// table is then centred and raised 40 above centre.
		this.chatTable.setHeight(ScreenScale.screenHeight - GameState.app.game.getAssets().chatTableMarginY * 2.0F - 200.0F);
		this.chatTable.setPosition(ScreenScale.screenWidth / 2.0F - this.chatTable.getWidth() / 2.0F,
				ScreenScale.screenHeight / 2.0F - this.chatTable.getHeight() / 2.0F + 40.0F);
		this.chatTable.bottom().left();
		this.chatTable.setRound(true);
		this.chatTable.setClip(false);

		ScrollPane.ScrollPaneStyle chatScrollStyle = new ScrollPane.ScrollPaneStyle();
		chatScrollStyle.background = GameState.app.game.getAssets().getSkin().getDrawable("contentJ5");
		this.chatScroll = new ScrollPane(this.chatTable, chatScrollStyle);
		this.chatScroll.setWidth(this.chatTable.getWidth());
		this.chatScroll.setHeight(this.chatTable.getHeight());
		this.chatScroll.setPosition(this.chatTable.getX(), this.chatTable.getY());

		TextureRegion region = new TextureRegion(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/btn_send.png")));

		this.sendButton = ToggleButtonFactory.create(font,
				new TextureRegion(new Texture(Gdx.files.internal(GameState.app.game.getAssets().resourceDir + "/btn_send_press.png"))), region,
				false);

		this.chatField = new TextField("", GameState.app.game.getAssets().chatFieldStyle);
		// The field is narrower than the table by the button width plus 20, and the button is
		// placed 10 to its right, so the button's right edge ends 10 inside the table's right
		// edge; both sit 5 below the table.
		this.chatField.setWidth(this.chatTable.getWidth() - this.sendButton.getWidth() - 20.0F);
		this.chatField.setHeight(GameState.app.game.getAssets().lineHeight);
		this.chatField.setPosition(this.chatTable.getX(), this.chatTable.getY() - this.chatField.getHeight() - 5.0F);
		this.chatField.setAlignment(Align.bottomLeft);
		this.chatField.addListener(new EnterKeyListener(this));

		this.sendButton.setPosition(this.chatField.getX() + this.chatField.getWidth() + 10.0F,
				this.chatTable.getY() - this.chatField.getHeight() - 5.0F);
		this.sendButton.addListener(new ChatSubmitListener(this));
	}

	/**
	 * Clears the shared right panel first, so repeated calls don't stack rows, then fills it with
	 * pairs of labels: a hand name 300 wide and a number beside it, one pair per row.
	 */
	private void buildRankTable() {
		GameState.app.game.getAssets().rightPanel.clearChildren();
		GameState.app.game.getAssets().rightPanel.left().top().padLeft(GameState.app.game.getAssets().lineHeight).padTop(30.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("Full Straight", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("26", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight);
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("13 Same Color Cards", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("26", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("12 Same Color Cards", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("9", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.padTop(3.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("6 Pairs", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("6", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("3 Flushes", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("6", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("3 Straights", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("6", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Ace", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("4", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Royal Flush", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("10", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Small Flush", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("7", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Flush", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("5", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Royal Flush (Middle)", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("20", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Small Flush (Middle)", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("14", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Flush (Middle)", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("10", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Four Of Ace (Middle)", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("20", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Four Of Ace", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("10", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Four Of A Kind (Middle)", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("8", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Four Of A Kind", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("4", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Full House (Middle)", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("2", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Three Of Ace (Back)", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("15", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
		GameState.app.game.getAssets().rightPanel.add(new Label("Three Of A Kind (Back)", GameState.app.game.getAssets().chatLabelStyle)).height(GameState.app.game.getAssets().lineHeight).width(300.0F);
		GameState.app.game.getAssets().rightPanel.add(new Label("3", GameState.app.game.getAssets().chatLabelStyle));
		GameState.app.game.getAssets().rightPanel.row();
	}

	/**
	 * Places room, stake and view icons in a column at the top-left, then the room name, the
	 * formatted stake and a pot of "0", each 15 right of its icon and vertically centred on it;
	 * with icon height 40 and label height 20, a label's y is its icon's y plus 10.
	 */
	private void buildInfoLabels() {
		this.roomIcon = new Image(GameState.app.game.getAssets().roomRegion);
		this.roomIcon.setPosition(5.0F, ScreenScale.screenHeight - this.roomIcon.getHeight() - 10.0F);
		this.stakeIcon = new Image(GameState.app.game.getAssets().stakeRegion);
		// All three rows are spaced by roomIcon's height, which assumes the icons share a
		// height. With height 40, the rows sit at screenHeight minus 50, 100 and 150.
		this.stakeIcon.setPosition(5.0F, ScreenScale.screenHeight - this.roomIcon.getHeight() * 2.0F - 20.0F);

		this.viewIcon = new Image(GameState.app.game.getAssets().viewRegion);
		this.viewIcon.setPosition(5.0F, ScreenScale.screenHeight - 3.0F * this.roomIcon.getHeight() - 30.0F);
		
		// Any failure reading the joined room is swallowed here: no room, no stake variable, or a
		// stake string that is not a number. Labels assigned before the failure are kept; the rest
		// keep the empty labels they were declared with.
		try {
			this.roomNameLabel = new Label(GameState.app.smartFox.getLastJoinedRoom().getName(),
					GameState.app.game.getAssets().chatLabelStyle);
			this.roomNameLabel.setAlignment(Align.bottomLeft);
			this.roomNameLabel.setX(this.roomIcon.getX() + this.roomIcon.getWidth() + 15.0F);
			this.roomNameLabel
					.setY(this.roomIcon.getY() + (this.roomIcon.getHeight() / 2.0F - this.roomNameLabel.getHeight() / 2.0F));

			// The stake room variable is read as a string, parsed as a double and formatted with
			// the currency format.
			this.stakeLabel = new Label(GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(GameState.app.smartFox.getLastJoinedRoom()
					.getVariable("stake").getStringValue())), GameState.app.game.getAssets().chatLabelStyle);
			this.stakeLabel.setX(this.stakeIcon.getX() + this.stakeIcon.getWidth() + 15.0F);
			this.stakeLabel.setY(this.stakeIcon.getY() + (this.stakeIcon.getHeight() / 2.0F - this.stakeLabel.getHeight() / 2.0F));

			this.potLabel = new Label("0", GameState.app.game.getAssets().chatLabelStyle);
			this.potLabel.setX(this.viewIcon.getX() + this.viewIcon.getWidth() + 15.0F);
			this.potLabel.setY(this.viewIcon.getY() + (this.viewIcon.getHeight() / 2.0F - this.potLabel.getHeight() / 2.0F));
		} catch (Exception localException) {
		}
		// Added after the try block, so icons and labels appear whether or not reading the room
		// succeeded.
		addActor(this.roomIcon);
		addActor(this.stakeIcon);
		addActor(this.viewIcon);

		addActor(this.potLabel);
		addActor(this.roomNameLabel);
		addActor(this.stakeLabel);
	}

	/**
	 * The tray spans the full screen width and one card height at the bottom; its name "tray" is
	 * what addActorIfAbsent looks for in onGameStart and onGameEnd, the only methods here that add
	 * it, while resetTable removes it.
	 */
	private void buildTrayImage() {
		this.tray = new Image(GameState.app.game.getAssets().getDrawable("KHAY"));
		this.tray.setX(0.0F);
		this.tray.setY(0.0F);
		this.tray.setWidth(ScreenScale.screenWidth);
		this.tray.setHeight(GameState.app.game.getAssets().deckHeight);
		this.tray.setName("tray");
	}

	/**
	 * Order matters: layoutCardRows needs the tray from buildTrayImage, and deckBar must come from
	 * createDeckBar before this method adds it.
	 */
	private void initLayout() {
		layoutBottomBar();
		layoutCardRows();
		buildSearchBar();
		buildStatusButton();

		buildSideBar();
		addActor(this.deckBar);
	}

	/**
	 * Build order: hidden seat panels first; the tray before the card rows that read its height;
	 * the clock before onRoundStart positions the chip bar against it; the chip bar before
	 * initLayout adds it. Calling init again creates new widgets and replaces the shared
	 * clockWidget.
	 */
	public void init() {
		this.leftSeatPanel = new HalfScreenPanel(this);
		this.leftSeatPanel.setVisible(false);

		this.rightSeatPanel = new ListScreenPanel(this);
		this.rightSeatPanel.setVisible(false);

		buildTrayImage();

		buildRankTable();
		buildCountdown();

		createDeckBar();

		initLayout();

		buildInfoLabels();
		buildChatPanel();
	}

	/**
	 * Looks up by name, so the actor must carry that name for the check to work; with a name that
	 * differs from the actor's own, the actor can be added twice.
	 */
	public void addActorIfAbsent(String name, Actor actor) {
		if (findActor(name) == null) {
			addActor(actor);
		}
	}

	/**
	 * Stores the clock in the shared assets, where onGameStart, onGameEnd and onRoundStart reach
	 * it.
	 */
	public void buildCountdown() {
		GameState.app.game.getAssets().clockWidget = new ClockWidget();
		addActor(GameState.app.game.getAssets().clockWidget);
	}

	/**
	 * Removes only when something with the name is found; the found actor and the given one are
	 * not compared.
	 */
	public void removeActorIfPresent(String name, Actor actor) {
		if (findActor(name) != null) {
			removeActor(actor);
		}
	}

	/**
	 * Must run before initLayout, which adds deckBar.
	 */
	public void createDeckBar() {
		this.deckBar = new ChipsDisplay(this);
	}

	/**
	 * Not called from init, so handPanel stays null until this runs.
	 */
	public void createHandPanel() {
		this.handPanel = new DeckActor(this);
	}

	/**
	 * The busy flag makes repeated calls send only one leave request until a mode 3 branch in
	 * onPrimaryAction or onSecondaryAction sets it back to false.
	 */
	public void leaveSeat() {
		if (!GameState.busy) {
			GameState.app.sendLeftRoom();
			removeActor(GameState.app.game.getAssets().exitButton);
			GameState.busy = true;
		}
	}

	/**
	 * Stand-up action. Mode 0 sends at once; modes 1 and 2 send only while playerStatus is below 4
	 * and otherwise show a confirmation dialog, so status 2 sends and status 4 shows the dialog;
	 * mode 3 removes and unchecks the stand-up and exit buttons and clears busy before sending.
	 */
	public void onPrimaryAction() {
		switch (mode) {
		case 0:
			GameState.app.sendStandUp();
			break;
		case 1:
			if (GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() < 4) {
				GameState.app.sendStandUp();
			} else {
				showStandUpDialog();
			}
			break;
		case 2:
			if (GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() < 4) {
				GameState.app.sendStandUp();
			} else {
				showStandUpDialog();
			}
			break;
		case 3:
			removeActor(GameState.app.game.getAssets().standupButton);
			removeActor(GameState.app.game.getAssets().exitButton);
			GameState.app.game.getAssets().standupButton.setChecked(false);
			GameState.app.game.getAssets().exitButton.setChecked(false);
			GameState.busy = false;
			GameState.app.sendStandUp();
		}
	}

	/**
	 * Same branching as onPrimaryAction, but sends a leave-room request and shows the leave
	 * dialog.
	 */
	public void onSecondaryAction() {
		switch (mode) {
		case 0:
			GameState.app.sendLeftRoom();
			break;
		case 1:
			if (GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() < 4) {
				GameState.app.sendLeftRoom();
			} else {
				showLeaveRoomDialog();
			}
			break;
		case 2:
			if (GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue() < 4) {
				GameState.app.sendLeftRoom();
			} else {
				showLeaveRoomDialog();
			}
			break;
		case 3:
			removeActor(GameState.app.game.getAssets().standupButton);
			removeActor(GameState.app.game.getAssets().exitButton);
			GameState.app.game.getAssets().standupButton.setChecked(false);
			GameState.app.game.getAssets().exitButton.setChecked(false);
			GameState.busy = false;
			GameState.app.sendLeftRoom();
		}
	}

	/**
	 * Sends the hand with noticeSpecialCards 0. Cards are read from discardPile last to first, so
	 * specialCards index k holds discardPile index size-1-k. A null slot shows an error and sends
	 * nothing, even if some cards were already serialized.
	 */
	public void submitSpecialArrangement() {
		SFSObject obj = new SFSObject();

		SFSArray specialCards = new SFSArray();
		SFSArray cards = new SFSArray();

		// Fewer than 13 slots means the hand is not all placed; a card sent back leaves an empty
		// slot, which the loop below reports. The fixed indices used below need 13 filled cards.
		// With more than 13, only the last 13 of discardPile are sent.
		if (GameState.discardPile.size() < 13) {
			GameState.app.game.getAssets().dialog = new ErrorDialog("Hãy xếp đủ 13 lá!", false, false, null).show(getStage());
			return;
		}

		for (int i = GameState.discardPile.size() - 1; i >= 0; i--) {

			Card currentCard = GameState.discardPile.get(i);

			if (currentCard == null) {
				GameState.app.game.getAssets().dialog = new ErrorDialog("Binh lủng! Hãy xếp lại", false, false, null).show(getStage());
				return;
			}
			SFSObject card = new SFSObject();
			card.putInt("index", currentCard.index);
			card.putShort("rank", currentCard.rank);
			card.putShort("suit", currentCard.suit);
			card.putShort("color", currentCard.color);
			specialCards.addSFSObject(card);
		}

		// Reorders the collected cards row by row for the server.
		cards.add(specialCards.get(2));
		cards.add(specialCards.get(1));
		cards.add(specialCards.get(0));
		cards.add(specialCards.get(7));
		cards.add(specialCards.get(6));
		cards.add(specialCards.get(5));
		cards.add(specialCards.get(4));
		cards.add(specialCards.get(3));
		cards.add(specialCards.get(12));
		cards.add(specialCards.get(11));
		cards.add(specialCards.get(10));
		cards.add(specialCards.get(9));
		cards.add(specialCards.get(8));

		// With 13 cards, cards now holds discardPile indices 10 to 12, then 5 to 9, then 0 to 4,
		// in groups of three, five and five, each in ascending pile order.
		obj.putSFSArray("cards", cards);
		obj.putInt("noticeSpecialCards", 0);

		GameState.app.sendImDone(obj);
	}

	/**
	 * Moves up to 13 cards from the head of drawPile with moveToPile, then serializes discardPile
	 * the same way as submitSpecialArrangement but without its count or null checks, and sends
	 * with noticeSpecialCards 1. The fixed indices need at least 13 cards in discardPile after the
	 * moves.
	 */
	public void submitArrangement() {
		SFSObject obj = new SFSObject();

		SFSArray specialCards = new SFSArray();

		SFSArray cards = new SFSArray();

		for (int i = 0; i < 13; i++) {
			// Reads index 0 on every pass, not i; an empty drawPile or a null head skips the pass,
			// so at most 13 moves are made.
			if ((GameState.drawPile.size() <= 0) || (GameState.drawPile.get(0) == null)) {
				continue;
			}
			GameState.drawPile.get(0).moveToPile();
		}

		for (int i = GameState.discardPile.size() - 1; i >= 0; i--) {
			// Uses the currentCard and lastObject fields, so when the loop ends both hold
			// discardPile index 0.
			this.currentCard = GameState.discardPile.get(i);
			this.lastObject = new SFSObject();
			this.lastObject.putInt("index", this.currentCard.index);
			this.lastObject.putShort("rank", this.currentCard.rank);
			this.lastObject.putShort("suit", this.currentCard.suit);
			this.lastObject.putShort("color", this.currentCard.color);
			specialCards.addSFSObject(this.lastObject);
		}

		cards.add(specialCards.get(2));
		cards.add(specialCards.get(1));
		cards.add(specialCards.get(0));
		cards.add(specialCards.get(7));
		cards.add(specialCards.get(6));
		cards.add(specialCards.get(5));
		cards.add(specialCards.get(4));
		cards.add(specialCards.get(3));
		cards.add(specialCards.get(12));
		cards.add(specialCards.get(11));
		cards.add(specialCards.get(10));
		cards.add(specialCards.get(9));
		cards.add(specialCards.get(8));

		obj.putSFSArray("cards", cards);
		obj.putInt("noticeSpecialCards", 1);

		GameState.app.sendImDone(obj);
	}

	/**
	 * Calls moveToSource on discardPile indices 0 to 12, skipping indices past the end and null
	 * slots.
	 */
	public void applyFrontCards() {
		for (int i = 0; i < 13; i++) {
			if ((GameState.discardPile.size() <= i) || (GameState.discardPile.get(i) == null)) {
				continue;
			}
			GameState.discardPile.get(i).moveToSource();
		}
	}

	/**
	 * Same head-of-drawPile loop as the start of submitArrangement, without sending anything.
	 */
	public void applyBackCards() {
		for (int i = 0; i < 13; i++) {
			if ((GameState.drawPile.size() <= 0) || (GameState.drawPile.get(0) == null)) {
				continue;
			}
			GameState.drawPile.get(0).moveToPile();
		}
	}

	/**
	 * Groups drawPile by suit 1, 2, 3 and 4, keeping each card's order within its suit, then
	 * rebuilds drawPile as a new list, giving each card its slot and restacking it. Example: suits
	 * 3, 1, 3, 2 become 1, 2, 3, 3. A card with any other suit is left out of the new list.
	 */
	public void sortCardsBySuit() {
		java.util.List<Card> cards1 = new ArrayList();
		java.util.List<Card> cards2 = new ArrayList();
		java.util.List<Card> cards3 = new ArrayList();
		java.util.List<Card> cards4 = new ArrayList();
		java.util.List<Card> cards5 = new ArrayList();

		java.util.List<Card> cards = GameState.drawPile;

		for (int i = 0; i < cards.size(); i++) {
			Card c = cards.get(i);

			switch (c.suit) {
			case 1:
				cards1.add(c);
				break;
			case 2:
				cards2.add(c);
				break;
			case 3:
				cards3.add(c);
				break;
			case 4:
				cards4.add(c);
			}
		}
		cards5.addAll(cards1);
		cards5.addAll(cards2);
		cards5.addAll(cards3);
		cards5.addAll(cards4);

		// A new list is assigned, so code holding the old drawPile list keeps the unsorted one.
		GameState.drawPile = new ArrayList();

		for (int i = 0; i < cards5.size(); i++) {
			Card c = cards5.get(i);
			c.setSlot(i);
			GameState.drawPile.add(c);

			// Called after each add with the current size, so the restacking sees the list as it
			// grows.
			c.sortZAscending(GameState.drawPile, GameState.drawPile.size());
		}
	}

	/**
	 * Copies drawPile and orders it with Card's compareTo through Collections.sort, which keeps
	 * equal cards in their previous order, then rebuilds drawPile the same way as sortCardsBySuit.
	 */
	public void sortCardsByRank() {
		java.util.List<Card> cards1 = new ArrayList();
		java.util.List<Card> cards2 = new ArrayList();

		java.util.List<Card> cards = GameState.drawPile;

		for (int i = 0; i < cards.size(); i++) {
			cards1.add(cards.get(i));
		}

		Collections.sort(cards1);

		GameState.drawPile = new ArrayList();

		for (int i = 0; i < cards1.size(); i++) {
			Card c = cards1.get(i);
			c.setSlot(i);
			GameState.drawPile.add(c);

			c.sortZAscending(GameState.drawPile, GameState.drawPile.size());
		}
	}

	/**
	 * Removes the five action buttons and unchecks them so they appear unpressed when added again;
	 * onGameStart adds back four of them, not the auto-win button.
	 */
	public void hideActionButtons() {
		removeActor(GameState.app.game.getAssets().resetButton);
		removeActor(GameState.app.game.getAssets().flushButton);
		removeActor(GameState.app.game.getAssets().straightButton);
		removeActor(GameState.app.game.getAssets().autoWinButton);
		removeActor(GameState.app.game.getAssets().doneButton);

		GameState.app.game.getAssets().resetButton.setChecked(false);
		GameState.app.game.getAssets().flushButton.setChecked(false);
		GameState.app.game.getAssets().straightButton.setChecked(false);
		GameState.app.game.getAssets().autoWinButton.setChecked(false);
		GameState.app.game.getAssets().doneButton.setChecked(false);
	}

	/**
	 * Seat 1 is always added; two-player rooms add seat 3, three-player rooms seats 2 and 3,
	 * four-player rooms seats 2, 3 and 4. Any other room size adds only seat 1.
	 */
	public void showSeatPanels() {
		addActor(GameState.seatsByIndex.get(1));

		if (GameState.app.smartFox.getLastJoinedRoom().getMaxUsers() == 2) {
			addActor(GameState.seatsByIndex.get(3));
		}

		if (GameState.app.smartFox.getLastJoinedRoom().getMaxUsers() == 3) {
			addActor(GameState.seatsByIndex.get(2));
			addActor(GameState.seatsByIndex.get(3));
		}
		if (GameState.app.smartFox.getLastJoinedRoom().getMaxUsers() == 4) {
			addActor(GameState.seatsByIndex.get(2));
			addActor(GameState.seatsByIndex.get(3));
			addActor(GameState.seatsByIndex.get(4));
		}
	}

	/**
	 * Removes children named "1" to "4", shows the chat widgets, lays the chat out by the status
	 * button state and clears the top panel.
	 */
	public void showRoomReady() {
		for (int i = 1; i <= 4; i++) {
			removeActor(findActor(i + ""));
		}

		this.chatScroll.setVisible(true);
		this.chatField.setVisible(true);
		this.sendButton.setVisible(true);

		// An unchecked status button shows the chat in the middle of the table, and a checked one
		// lays it out there hidden.
		if (!this.statusButton.isChecked()) {
			TableLayout.layoutChatCentred(GameState.app.tableScreen);
		} else {
			TableLayout.layoutChatCentredHidden(GameState.app.tableScreen);
		}

		GameState.app.game.getAssets().topPanel.clearChildren();

		// Example: with deckWidth 100 this is screenWidth/2 - (150 + 20)/2, which is screenWidth/2
		// - 85, truncated to an int.
		GameState.app.game.getAssets().topPanel.setX((int) (ScreenScale.screenWidth / 2.0F
				- (GameState.app.game.getAssets().deckWidth * 3.0F / 2.0F + 20.0F) / 2.0F));
		// The panel's bottom edge is set at the top of the screen, which places it just above the
		// visible area.
		GameState.app.game.getAssets().topPanel.setY(ScreenScale.screenHeight);
	}

	/**
	 * Returns the table to its empty state: hides chat, removes the tray, sets mode 3 so the
	 * stand-up and leave actions take their reset branch, hides buttons and any dialog, replaces
	 * both card lists with empty ones and removes each spare card actor found by its name.
	 */
	public void resetTable() {
		this.chatScroll.setVisible(false);
		this.chatField.setVisible(false);
		this.sendButton.setVisible(false);
		removeActor(this.tray);
		mode = 3;

		hideActionButtons();
		removeActor(GameState.app.game.getAssets().exitButton);

		if (GameState.app.game.getAssets().dialog != null) {
			GameState.app.game.getAssets().dialog.hide();
			removeActor(GameState.app.game.getAssets().dialog);
		}

		removeActorIfPresent("mb", this.messageLabel);
		GameState.app.game.getAssets().exitButton.setChecked(false);

		GameState.discardPile = new ArrayList();
		GameState.drawPile = new ArrayList();

		for (int i = 0; i < GameState.spareCards.size(); i++) {
			Card card = GameState.spareCards.get(i);
			removeActorIfPresent(card.getName(), card);
		}
	}

	/**
	 * Posts the reset task to run on the libGDX render thread at the next frame rather than in the
	 * caller's thread.
	 */
	public void scheduleReset() {
		Gdx.app.postRunnable(new GameResetTask(this));
	}

	/**
	 * Failures in the layout, seat and dialog steps are swallowed. Then each present seat with
	 * indexStatus 3 moves to status 4 and the rest to -2; the first 13 spare cards are inserted at
	 * the front of drawPile with matching positions; a deal animation starts on its own thread;
	 * and the action buttons and clock are added.
	 */
	public void onGameStart() {
		try {
			TableLayout.layoutChatLeft(GameState.app.tableScreen);

			// A seatId of -1 gets no tray and sets currentSeat to -1, which later stops
			// onRoundStart from adding the stand-up button.
			if (GameState.app.smartFox.getMySelf().getVariable("seatId").getIntValue() != -1) {
				addActorIfAbsent("tray", this.tray);
				this.tray.setZIndex(1);
			} else {
				GameState.currentSeat = -1;
			}

			if ((GameState.app.game.getAssets().dialog != null) && (GameState.app.game.getAssets().dialog.isVisible())) {
				GameState.app.game.getAssets().dialog.hide();
				removeActor(GameState.app.game.getAssets().dialog);
			}
		} catch (Exception localException) {
		}

		if (GameState.getSeat(1) != null) {
			if (GameState.getSeat(1).indexStatus == 3) {
				GameState.getSeat(1).updateStatus(4);
			} else {
				GameState.getSeat(1).updateStatus(-2);
			}
		}
		if (GameState.getSeat(2) != null) {
			if (GameState.getSeat(2).indexStatus == 3) {
				GameState.getSeat(2).updateStatus(4);
			} else {
				GameState.getSeat(2).updateStatus(-2);
			}
		}
		if (GameState.getSeat(3) != null) {
			if (GameState.getSeat(3).indexStatus == 3) {
				GameState.getSeat(3).updateStatus(4);
			} else {
				GameState.getSeat(3).updateStatus(-2);
			}
		}
		if (GameState.getSeat(4) != null) {
			if (GameState.getSeat(4).indexStatus == 3) {
				GameState.getSeat(4).updateStatus(4);
			} else {
				GameState.getSeat(4).updateStatus(-2);
			}
		}

		for (int i = 0; i < 13; i++) {
			// spareCards must hold at least 13 cards here; fewer throws an
			// IndexOutOfBoundsException.
			this.currentCard = GameState.spareCards.get(i);
			GameState.drawPile.add(i, this.currentCard);
			this.currentCard.position = i;
		}

		DealAnimation ani = new DealAnimation(this);
		new Thread(ani).start();

		addActor(GameState.app.game.getAssets().flushButton);
		addActor(GameState.app.game.getAssets().straightButton);
		addActor(GameState.app.game.getAssets().resetButton);
		addActor(GameState.app.game.getAssets().doneButton);
		addActor(GameState.app.game.getAssets().clockWidget);
	}

	/**
	 * Handles chat layout, tray and dialog like onGameStart but with the shown chat layout, then
	 * inserts the same 13 spare cards into drawPile and places each at its slot, with no deal
	 * animation and no action buttons.
	 */
	public void onGameEnd() {
		try {
			TableLayout.layoutChatLeftShown(GameState.app.tableScreen);

			if (GameState.app.smartFox.getMySelf().getVariable("seatId").getIntValue() != -1) {
				addActorIfAbsent("tray", this.tray);
				this.tray.setZIndex(1);
			} else {
				GameState.currentSeat = -1;
			}

			if ((GameState.app.game.getAssets().dialog != null) && (GameState.app.game.getAssets().dialog.isVisible())) {
				GameState.app.game.getAssets().dialog.hide();
				removeActor(GameState.app.game.getAssets().dialog);
			}
		} catch (Exception localException) {
		}

		for (int i = 0; i < 13; i++) {
			this.currentCard = GameState.spareCards.get(i);
			GameState.drawPile.add(i, this.currentCard);
			this.currentCard.position = i;
		}

		for (int i = 0; i <= 12; i++) {
			GameState.spareCards.get(i).placeAtSlot(i);
		}

		addActor(GameState.app.game.getAssets().clockWidget);
	}

	/**
	 * Starts a round: mode 0, chip bar moved beside the clock, room-ready layout, clock text from
	 * the end_game_time room variable, the shared timer cancelled, a player status sync posted,
	 * action buttons hidden, the stand-up button added for a seated player, and discardPile, the
	 * pile groups and spareCards emptied.
	 */
	public void onRoundStart() {
		mode = 0;

		// The chip bar's right edge sits 30 left of the clock and its top 10 below the screen top,
		// so the clock must already be positioned.
		this.deckBar.setPosition(
				GameState.app.game.getAssets().clockWidget.getX() - this.deckBar.backdrop.getWidth() - 30.0F,
				ScreenScale.screenHeight - 10.0F - this.deckBar.backdrop.getHeight());

		showRoomReady();

		int status = GameState.app.smartFox.getMySelf().getVariable("playerStatus").getIntValue();
		this.rankBoardVisible = false;

		GameState.app.game.getAssets().clockWidget.clockLabel
				.setText(GameState.app.smartFox.getLastJoinedRoom().getVariable("end_game_time").getStringValue());
		GameState.app.game.getAssets().clockWidget.clockLabel.setColor(Color.WHITE);

		GameState.app.timer.cancel();

		Gdx.app.postRunnable(new PlayerStatusSync(this));

		hideActionButtons();

		if (GameState.currentSeat != -1) {
			addActorIfAbsent("standupButton", GameState.app.game.getAssets().standupButton);
		}

		GameState.discardPile = new ArrayList();
		GameState.deckGroup.clear();

		GameState.pileGroupA.clear();
		GameState.pileGroupB.clear();
		GameState.pileGroupC.clear();

		GameState.spareCards = new ArrayList();
	}

	/**
	 * Posts the start task to run on the render thread at the next frame.
	 */
	public void scheduleGameStart() {
		Gdx.app.postRunnable(new GameStartTask(this));
	}
}
