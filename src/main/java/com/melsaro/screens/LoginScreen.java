/*
 * Login screen: the constructor clears table state, installs a fresh SmartFoxHandler as
 * GameState.app, registers itself on it, then builds the form and the jackpot list. Widgets are
 * placed relative to one another, so build order matters: the logo comes first, the username field
 * before the password field, and the login button before the exit button. The jackpot list is
 * parsed from GameState.lastMessage with balances decrypted, and then saved credentials fill the
 * fields before everything is added to the stage.
 */
package com.melsaro.screens;

import com.a.game.GameConstants;
import app.events.DesCipher;
import app.events.SmartFoxHandler;
import com.framework.core.app.GameApp;
import com.b.a.f.widgets.ToggleButtonFactory;
import com.b.a.f.widgets.ToggleImageButton;
import com.b.a.screens.BaseScreen;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;
import com.melsaro.bo.JackPotJSON;
import com.melsaro.ui.GameState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoginScreen extends BaseScreen {
	public TextField usernameField;
	public TextField passwordField;
	public ToggleImageButton exitButton;
	public ToggleImageButton loginButton;
	private Table headerTable;
	private Table jackpotTable;
	private Image logoImage;
	private List<JackPotJSON> jackpots = new ArrayList<JackPotJSON>();

	public LoginScreen(GameApp game, String previousScreenName) {
		super(game, previousScreenName);
		GameState.resetTable();
		// The form built below reads its assets through GameState.app.game, so the new handler
		// must be in place before initForm.
		GameState.app = new SmartFoxHandler(getGame());
		GameState.app.loginScreen = this;
		initForm();
		initPlaceholders();
		initLayout();

	}

	private void setLogo(TextureRegion logo) {

		TextureRegionDrawable logoDrawable = new TextureRegionDrawable(logo);
		logoImage = new Image(logoDrawable);
		// Sets the logo 100 in from the right edge and 50 down from the top.
		logoImage.setX(ScreenScale.screenWidth - logoImage.getWidth() - 100);
		logoImage.setY(ScreenScale.screenHeight - logoImage.getHeight() - 50);
		getStage().addActor(logoImage);

	}

	private void initPlaceholders() {

	}

	private void initLayout() {
		buildJackpotTable();

	}

	/**
	 * Prefers the local login.txt. If that file is absent, an external copy is read, deleted and
	 * rewritten locally. Read errors are ignored and leave loginString with whatever had been
	 * read.
	 */
	private void loadSavedLogin() {
		FileHandle file = Gdx.files.local("login.txt");
		String loginString = "";
		try {
			if (file.exists()) {
				loginString = file.readString();
			} else {
				FileHandle previous = Gdx.files.external("login.txt");
				if (previous.exists()) {
					loginString = previous.readString();
					previous.delete();
					file.writeString(loginString, false);
				}
			}
		} catch (Exception e) {
		}
		// A comma-joined value fills both fields and the local file is deleted. The "pqh" check
		// runs afterwards and wins when both separators appear: "abcpqhxyz" gives username abc and
		// password xyz. A value with nothing after its separator has no second piece, and indexing
		// it throws, which the caller swallows.
		if (loginString.contains(",")) {
			file.delete();
			String[] values = loginString.split(",");
			usernameField.setText(values[0]);
			passwordField.setText(values[1]);
		}

		if (loginString.contains("pqh")) {

			String[] values = loginString.split("pqh");
			usernameField.setText(values[0]);
			passwordField.setText(values[1]);

		}

		// Text with neither separator leaves the fields untouched; only empty text clears them.
		if (loginString.isEmpty()) {
			usernameField.setText("");
			passwordField.setText("");
		}

	}

	private void buildJackpotTable() {

		headerTable = new Table(GameState.app.game.getAssets().getSkin());
		// The header is half the screen less 100 wide and a twelfth of the height tall, 30 in from
		// the left and from the top. On 800 x 480 that is 300 x 40 at y 410, with two 150-wide
		// columns.
		headerTable.setWidth(ScreenScale.screenWidth / 2 - 100);
		headerTable.setHeight(ScreenScale.screenHeight / 12);
		headerTable.setBackground(GameState.app.game.getAssets().getDrawable("contentJ3"));
		headerTable.setPosition(30, ScreenScale.screenHeight
				- headerTable.getHeight() - 30);
		Label nameLabel = new Label("NAME",
				GameState.app.game.getAssets().headerLabelStyle);
		Label balanceLabel = new Label("BALANCE",
				GameState.app.game.getAssets().headerLabelStyle);

		headerTable.add(nameLabel)
				.width(((ScreenScale.screenWidth / 2 - 100) / 2)).padLeft(40);
		headerTable.add(balanceLabel).width(
				((ScreenScale.screenWidth / 2 - 100) / 2));
		headerTable.row();
		jackpotTable = new Table(GameState.app.game.getAssets().getSkin());
		jackpotTable.setWidth(headerTable.getWidth());
		jackpotTable.top();

		Json json = new Json();
		try {
			// On a parse failure the trace is printed and jackpots keeps its empty list. A null
			// result is replaced below, so the loop always gets a list.
			jackpots = json.fromJson(List.class, JackPotJSON.class,
					GameState.lastMessage);

		} catch (Exception e) {

			e.printStackTrace();
		}
		if (jackpots == null) {
			jackpots = new ArrayList<JackPotJSON>();
		}

		int count = 0;
		int rowHeight = 0;
		DesCipher deCipher = new DesCipher();
		for (JackPotJSON jackpot : jackpots) {

			// A decrypted balance that Double.parseDouble cannot read throws out of this method,
			// before the saved login is loaded and before any widget is added to the stage.
			String balance = deCipher.decrypt(jackpot.getBalance());
			Label winnerLabel = new Label(jackpot.getFullname(),
					GameState.app.game.getAssets().moneyLabelStyle);
			Label amountLabel = new Label(
					GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat,
							Double.parseDouble(balance)), GameState.app.game.getAssets().moneyLabelStyle);

			rowHeight = (int) winnerLabel.getHeight();

			winnerLabel.setAlignment(Align.left);
			amountLabel.setAlignment(Align.left);
			count++;

			jackpotTable.add(winnerLabel).width(jackpotTable.getWidth() / 2)
					.height(headerTable.getHeight() / 5 * 4);
			jackpotTable.add(amountLabel).width(jackpotTable.getWidth() / 2)
					.height(headerTable.getHeight() / 5 * 4);

			jackpotTable.row().padTop(1);
		}
		// Leaves room for ten rows of the last label's height plus nine 1-unit gaps. With rows 20
		// high the table is 209 tall and, under a 40-high header on a 480 screen, sits at y 480 -
		// 40 - 30 - 209 = 201. With no jackpots the height is 9.
		jackpotTable.setHeight(rowHeight * 10 + 9);
		jackpotTable.setWidth(ScreenScale.screenWidth / 2 - 100);
		jackpotTable.setPosition(30, (int) (ScreenScale.screenHeight
				- headerTable.getHeight() - 30 - jackpotTable.getHeight()));
		try {
			loadSavedLogin();

		} catch (Exception e) {
		}
		getStage().addActor(loginButton);
		getStage().addActor(exitButton);
		getStage().addActor(usernameField);
		getStage().addActor(passwordField);
		// The jackpot table is added before the header, so the header is drawn over it.
		getStage().addActor(jackpotTable);
		getStage().addActor(headerTable);

	}

	private void initPasswordField() {
		passwordField = new TextField("", GameState.app.game.getAssets().loginFieldStyle);
		passwordField.setMessageText("PASSWORD");
		// Accepts up to 20 characters shown as '*'. The field is as wide as the logo and a fifth
		// of its height, and sits 30 below the username field.
		passwordField.setMaxLength(20);
		passwordField.setWidth(logoImage.getWidth());
		passwordField.setHeight(logoImage.getHeight() / 5);
		passwordField.setPasswordMode(true);
		passwordField.setPasswordCharacter('*');
		passwordField.setAlignment(Align.center);
		passwordField.setPosition(logoImage.getX(), ScreenScale.screenHeight
				- logoImage.getHeight() - 100 - usernameField.getHeight() * 2
				- 30);
		passwordField.addListener(new SubmitKeyListener(this));

	}

	private void initUsernameField() {
		usernameField = new TextField("", GameState.app.game.getAssets().loginFieldStyle);

		// Accepts up to 9 characters. Its y puts its top 50 below the logo's bottom edge.
		usernameField.setMaxLength(9);
		usernameField.setWidth(logoImage.getWidth());
		usernameField.setHeight(logoImage.getHeight() / 5);

		usernameField.setMessageText("USERNAME");
		usernameField.setAlignment(Align.center);
		usernameField.setPosition(logoImage.getX(), ScreenScale.screenHeight
				- logoImage.getHeight() - 100 - usernameField.getHeight());
		usernameField.addListener(new PasswordFocusListener(this));

	}

	private void initLoginButton() {

		TextureRegion btnUpRegion = new TextureRegion(
				GameState.app.game.getAssets().loginButtonRegion);
		TextureRegion btnDwRegion = new TextureRegion(
				GameState.app.game.getAssets().loginPressRegion);
		loginButton = ToggleButtonFactory.create(GameState.app.game.getAssets().buttonFont,
				btnDwRegion, btnUpRegion, false);
		// Puts the button's top edge 30 below the password field's bottom: the y subtracts two
		// field heights, two 30 gaps and the button's own height from the username field's top.
		loginButton.setPosition(logoImage.getX(),
				(int) (ScreenScale.screenHeight - logoImage.getHeight() - 100
						- usernameField.getHeight() * 2 - 30 * 2 - loginButton
						.getHeight()));
		loginButton.addListener(new LoginTouchListener(this));
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		if (this.getElapsedSeconds() > 2)
			Gdx.app.exit();

	}

	public void initForm() {
		setBackgroundImage(GameState.app.game.getAssets().loginRegion);
		setLogo(GameState.app.game.getAssets().logoRegion);
		initUsernameField();
		initPasswordField();
		initLoginButton();
		initExitButton();
		setBackKeyEnabled(true);

	}

	public void initExitButton() {

		TextureRegion btnUpRegion = new TextureRegion(
				GameState.app.game.getAssets().loginCancelRegion);
		TextureRegion btnDwRegion = new TextureRegion(
				GameState.app.game.getAssets().loginCancelPressRegion);
		exitButton = ToggleButtonFactory.create(GameState.app.game.getAssets().buttonFont,
				btnDwRegion, btnUpRegion, false);
		// The terms reduce to logoX + logoWidth - exitWidth, so the exit button's right edge lines
		// up with the logo's. It shares the login button's y.
		exitButton.setPosition((int) (logoImage.getX()
				+ loginButton.getWidth() + (logoImage.getWidth()
				- loginButton.getWidth() - exitButton.getWidth())),
				loginButton.getY());
		exitButton.addListener(new ExitButtonListener(this));

	}

}
