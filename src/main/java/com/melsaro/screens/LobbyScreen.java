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
	public TopBar mainPanel;
	public RoomListPanel playerList;
	public FooterBar headerPanel;
	public ChatPanel tablePanel;
	public PlayerInfoPanel inputPanel;
	public CreateRoomDialog infoPanel;
	public FullScreenPanel coinPanel;
	public ToolPanel statusPanel;
	public ChatInputPanel resultPanel;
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
			Gdx.files.external("info.txt").writeString(e.toString(),
					false);

		}

		try {
			initUi();
		} catch (Exception e) {
			Gdx.files.external("info.txt").writeString(e.toString(),
					false);

		}
		// The cells are filled once initUi has made the input panel.
		try {
			addBackKeyListener();
		} catch (Exception e) {
			Gdx.files.external("info.txt").writeString(e.toString(),
					false);
		}
		try {
			FileLogger.logger.print("Join Lobby Room");
			GameState.resetTable();
			GameState.app.game.getAssets().hallMusic.stop();
			GameState.app.game.getAssets().hallMusic.play();

		} catch (Exception e) {

			Gdx.files.external("info.txt").writeString(e.toString(),
					false);

		}

	}

	private void initExtras() {

	}

	private void initUi() {

		initMainPanel();
		initHeaderPanel();
		initPlayerList();
		initInfoPanel();
		initInputPanel();
		initTablePanel();
		initCoinPanel();
		initStatusPanel();

		getStage().addActor(mainPanel);
		getStage().addActor(headerPanel);
		getStage().addActor(inputPanel);
		getStage().addActor(playerList);
	}

	private void initCoinPanel() {
		coinPanel = new FullScreenPanel(this);

	}

	private void initStatusPanel() {
		statusPanel = new ToolPanel(this);

	}

	private void initTablePanel() {
		tablePanel = new ChatPanel(this);
	}

	private void initInputPanel() {
		inputPanel = new PlayerInfoPanel(this);

	}

	private void initInfoPanel() {
		infoPanel = new CreateRoomDialog(this);

	}

	private void initPlayerList() {
		playerList = new RoomListPanel(this);

	}

	private void initHeaderPanel() {
		headerPanel = new FooterBar(this);
	}

	private void initMainPanel() {
		mainPanel = new TopBar();
		mainPanel.balanceBox = new BalanceBox();
		mainPanel.addActor(mainPanel.balanceBox);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void populateCells(String cellData) {
		inputPanel.cellLabel0.setText("");
		inputPanel.cellLabel1.setText("");
		inputPanel.cellLabel2.setText("");
		inputPanel.cellLabel3.setText("");
		inputPanel.cellLabel4.setText("");
		inputPanel.cellLabel5.setText("");
		inputPanel.cellLabel6.setText("");
		inputPanel.cellLabel7.setText("");

		if (!cellData.isEmpty()) {
			String[] ary = cellData.split("pqh");
			for (int i = 0; i < ary.length; i++) {
				((Label) inputPanel.cellTable.findActor("cell" + i))
						.setText(ary[i]);
			}

		}
	}

	public void addBackKeyListener() {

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
