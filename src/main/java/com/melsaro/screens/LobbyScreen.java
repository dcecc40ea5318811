/*
 * Lobby screen: the constructor registers itself as GameState.app.lobbyScreen, marks the game as
 * in the lobby, builds the panels, fills the player info cells from stored data, resets the table
 * state and restarts the hall music. Each step sits in its own try block, so a failure in one
 * still lets the next run. The public flags are left for other code to read and set.
 */
package com.melsaro.screens;

import com.framework.core.app.GameApp;
import com.b.a.screens.BaseScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.a.game.FileLogger;
import com.melsaro.ui.BalanceBox;
import com.melsaro.ui.ChatInputPanel;
import com.melsaro.ui.ChatPanel;
import com.melsaro.ui.CreateRoomDialog;
import com.melsaro.ui.FooterBar;
import com.melsaro.ui.FullScreenPanel;
import com.melsaro.ui.GameState;
import com.melsaro.ui.PlayerInfoPanel;
import com.melsaro.ui.RoomListPanel;
import com.melsaro.ui.TopBar;
import com.melsaro.ui.ToolPanel;

public class LobbyScreen extends BaseScreen {
	public TopBar topBar;
	public RoomListPanel roomListPanel;
	public FooterBar footerBar;
	public ChatPanel chatPanel;
	public PlayerInfoPanel playerInfoPanel;
	public CreateRoomDialog createRoomDialog;
	public FullScreenPanel userListPanel;
	public ToolPanel toolPanel;
	public ChatInputPanel chatInputPanel;
	public boolean joined;
	public boolean ready = false;
	public boolean loaded = false;
	public boolean connected = false;
	public boolean busy = false;
	public boolean overlayShown;
	public boolean bottomShown;
	public boolean dragging;
	public boolean rowSelected;

	public LobbyScreen(GameApp game, String previousScreenName) {
		super(game, previousScreenName);
		GameState.app.lobbyScreen = this;
		GameState.inLobby = true;
		try {
			initExtras();

		} catch (Exception e) {
			// Written with append set to false, so info.txt keeps only the text of the most recent
			// failure.
			Gdx.files.external("info.txt").writeString(e.toString(),
					false);

		}

		try {
			initUi();
		} catch (Exception e) {
			Gdx.files.external("info.txt").writeString(e.toString(),
					false);

		}
		// The cells are filled once initUi has made the player info panel.
		try {
			addBackKeyListener();
		} catch (Exception e) {
			Gdx.files.external("info.txt").writeString(e.toString(),
					false);
		}
		try {
			FileLogger.logger.print("Join Lobby Room");
			GameState.resetTable();
			// Stopping before playing restarts the music from the beginning if it was already
			// playing.
			GameState.app.game.getAssets().hallMusic.stop();
			GameState.app.game.getAssets().hallMusic.play();

		} catch (Exception e) {

			Gdx.files.external("info.txt").writeString(e.toString(),
					false);

		}

	}

	private void initExtras() {

	}

	/**
	 * Builds all eight components but adds only the top bar, footer bar, player info panel and
	 * room list to the stage. The dialog, chat, user list and tool panels are only constructed
	 * here.
	 */
	private void initUi() {

		initTopBar();
		initFooterBar();
		initRoomListPanel();
		initCreateRoomDialog();
		initPlayerInfoPanel();
		initChatPanel();
		initUserListPanel();
		initToolPanel();

		getStage().addActor(topBar);
		getStage().addActor(footerBar);
		getStage().addActor(playerInfoPanel);
		getStage().addActor(roomListPanel);
	}

	private void initUserListPanel() {
		userListPanel = new FullScreenPanel(this);

	}

	private void initToolPanel() {
		toolPanel = new ToolPanel(this);

	}

	private void initChatPanel() {
		chatPanel = new ChatPanel(this);
	}

	private void initPlayerInfoPanel() {
		playerInfoPanel = new PlayerInfoPanel(this);

	}

	private void initCreateRoomDialog() {
		createRoomDialog = new CreateRoomDialog(this);

	}

	private void initRoomListPanel() {
		roomListPanel = new RoomListPanel(this);

	}

	private void initFooterBar() {
		footerBar = new FooterBar(this);
	}

	private void initTopBar() {
		// The balance box is attached as a child of the top bar, so it moves and draws with it.
		topBar = new TopBar();
		topBar.balanceBox = new BalanceBox();
		topBar.addActor(topBar.balanceBox);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Blanks the eight cellLabel fields first so values from an earlier call do not linger, then
	 * splits the data on "pqh" and writes piece i to the actor named "cell" + i. For "10pqh20",
	 * cell0 shows 10 and cell1 shows 20. Each piece needs a matching Label of that name, and a
	 * null argument throws.
	 */
	public void populateCells(String cellData) {
		playerInfoPanel.cellLabel0.setText("");
		playerInfoPanel.cellLabel1.setText("");
		playerInfoPanel.cellLabel2.setText("");
		playerInfoPanel.cellLabel3.setText("");
		playerInfoPanel.cellLabel4.setText("");
		playerInfoPanel.cellLabel5.setText("");
		playerInfoPanel.cellLabel6.setText("");
		playerInfoPanel.cellLabel7.setText("");

		if (!cellData.isEmpty()) {
			String[] ary = cellData.split("pqh");
			for (int i = 0; i < ary.length; i++) {
				((Label) playerInfoPanel.cellTable.findActor("cell" + i))
						.setText(ary[i]);
			}

		}
	}

	public void addBackKeyListener() {

		// Besides enabling the back key, fills the player info cells from lobbyCellData held in
		// the assets.
		populateCells(GameState.app.game.getAssets().lobbyCellData);
		setBackKeyEnabled(true);
	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void show() {
		super.show();
	}

}
