/*
 * Places the in-game HUD: a status panel at the top, the chat box (scroll pane, input field, send
 * button) either centred or on the left, and the seat panels. Every size comes from ScreenScale
 * and from assets shared through GameState.app.game. Each layout method reads the current bounds
 * of other actors, so those actors must already be placed: chatTable before chatScroll copies it,
 * sendButton before chatField's width is taken from it, and potLabel and bottomPanel before the
 * left layout. The plain layout methods leave visibility alone, the Hidden and Shown variants also
 * set it, and hideChat and showChat only set it.
 */
package com.melsaro.hud.layout;

import com.a.game.FileLogger;
import com.framework.core.app.ScreenType;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.screens.GameScreen;
import com.melsaro.ui.GameState;

public class TableLayout {
	/**
	 * Appends a new label cell to the shared topPanel on each call without clearing earlier cells.
	 * The x centres a width of deckWidth * 3 / 2 + 20 on the screen: with screenWidth 800 and
	 * deckWidth 100 it is 400 - (150 + 20) / 2 = 315, cast down to an int. The bottom edge goes 30
	 * below the top of the screen, so a panel taller than 30 starts partly off screen.
	 */
	public static void addMessage(GameScreen screen, String message) {
		Label statusLabel = new Label(message, GameState.app.game.getAssets().roomNameStyle);
		GameState.app.game.getAssets().topPanel.add(statusLabel).padLeft(5).padRight(5)
				.padTop(5).padBottom(5);

		GameState.app.game
				.getAssets()
				.topPanel
				.setPosition(
						(int) (ScreenScale.screenWidth / 2 - (GameState.app.game.getAssets().deckWidth * 3 / 2 + 20) / 2),
						ScreenScale.screenHeight - 30);
	}

	/**
	 * Animates topPanel over half a second to addMessage's x and to a y where its top edge meets
	 * the top of the screen. The height is read when the action is built, so call this after the
	 * messages are added.
	 */
	public static void slideInStatus(GameScreen screen) {
		GameState.app.game
				.getAssets()
				.topPanel
				.addAction(
						Actions.moveTo(
								(int) (ScreenScale.screenWidth / 2 - (GameState.app.game.getAssets().deckWidth * 3 / 2 + 20) / 2),
								ScreenScale.screenHeight
										- GameState.app.game.getAssets().topPanel
												.getHeight(), 0.5f));
	}

	/**
	 * Sizes the chat box to the screen less both margins, less a further 350 across and 200 down,
	 * then centres it and lifts it by one lineHeight to leave room for the input row. On 800 x 480
	 * with both margins 20, the box is 410 x 240 at x 195 and y 120 + lineHeight.
	 */
	public static void layoutChatCentred(GameScreen screen) {
		screen.table.actionPanel.chatTable.setWidth(ScreenScale.screenWidth
				- GameState.app.game.getAssets().chatTableMarginX * 2 - 350);
		screen.table.actionPanel.chatTable.setHeight(ScreenScale.screenHeight
				- GameState.app.game.getAssets().chatTableMarginY * 2 - 200);
		screen.table.actionPanel.chatTable
				.setPosition(ScreenScale.screenWidth / 2
						- screen.table.actionPanel.chatTable.getWidth() / 2,
						ScreenScale.screenHeight / 2
								- screen.table.actionPanel.chatTable
										.getHeight()
								/ 2
								+ GameState.app.game.getAssets().lineHeight);
		// The scroll pane copies the box's bounds, so chatTable must be set first.
		screen.table.actionPanel.chatScroll
				.setWidth(screen.table.actionPanel.chatTable.getWidth());
		screen.table.actionPanel.chatScroll
				.setHeight(screen.table.actionPanel.chatTable.getHeight());
		screen.table.actionPanel.chatScroll
				.setPosition(screen.table.actionPanel.chatTable.getX(),
						screen.table.actionPanel.chatTable.getY());
		// The field stops sendButton's width plus 20 short of the box's right edge, and the button
		// ends 10 short of that edge, which leaves a 10 gap between them. Both sit lineHeight + 5
		// below the box.
		screen.table.actionPanel.chatField
				.setWidth(screen.table.actionPanel.chatTable.getWidth()
						- screen.table.actionPanel.sendButton.getWidth() - 20);
		screen.table.actionPanel.chatField
				.setHeight(GameState.app.game.getAssets().lineHeight);
		screen.table.actionPanel.chatField
				.setX(screen.table.actionPanel.chatTable.getX());
		screen.table.actionPanel.chatField
				.setY(screen.table.actionPanel.chatTable.getY()
						- GameState.app.game.getAssets().lineHeight - 5);
		screen.table.actionPanel.sendButton.setX(screen.table.actionPanel.chatTable
				.getX()
				+ screen.table.actionPanel.chatTable.getWidth()
				- 10
				- screen.table.actionPanel.sendButton.getWidth());
		screen.table.actionPanel.sendButton.setY(screen.table.actionPanel.chatTable
				.getY() - GameState.app.game.getAssets().lineHeight - 5);
	}

	/**
	 * Uses the same geometry as layoutChatCentred, then hides the scroll pane, field and button.
	 * chatTable's own visibility is not changed.
	 */
	public static void layoutChatCentredHidden(GameScreen screen) {

		screen.table.actionPanel.chatTable.setWidth(ScreenScale.screenWidth
				- GameState.app.game.getAssets().chatTableMarginX * 2 - 350);
		screen.table.actionPanel.chatTable.setHeight(ScreenScale.screenHeight
				- GameState.app.game.getAssets().chatTableMarginY * 2 - 200);
		screen.table.actionPanel.chatTable
				.setPosition(ScreenScale.screenWidth / 2
						- screen.table.actionPanel.chatTable.getWidth() / 2,
						ScreenScale.screenHeight / 2
								- screen.table.actionPanel.chatTable
										.getHeight()
								/ 2
								+ GameState.app.game.getAssets().lineHeight);
		screen.table.actionPanel.chatScroll
				.setWidth(screen.table.actionPanel.chatTable.getWidth());
		screen.table.actionPanel.chatScroll
				.setHeight(screen.table.actionPanel.chatTable.getHeight());
		screen.table.actionPanel.chatScroll
				.setX(screen.table.actionPanel.chatTable.getX());
		screen.table.actionPanel.chatScroll
				.setY(screen.table.actionPanel.chatTable.getY());

		screen.table.actionPanel.chatField
				.setWidth(screen.table.actionPanel.chatTable.getWidth()
						- screen.table.actionPanel.sendButton.getWidth() - 20);
		screen.table.actionPanel.chatField
				.setHeight(GameState.app.game.getAssets().lineHeight);
		screen.table.actionPanel.chatField
				.setX(screen.table.actionPanel.chatTable.getX());
		screen.table.actionPanel.chatField
				.setY(screen.table.actionPanel.chatTable.getY()
						- GameState.app.game.getAssets().lineHeight - 5);
		screen.table.actionPanel.sendButton.setX(screen.table.actionPanel.chatTable
				.getX()
				+ screen.table.actionPanel.chatTable.getWidth()
				- 10
				- screen.table.actionPanel.sendButton.getWidth());
		screen.table.actionPanel.sendButton.setY(screen.table.actionPanel.chatTable
				.getY() - GameState.app.game.getAssets().lineHeight - 5);
		screen.table.actionPanel.chatScroll.setVisible(false);
		screen.table.actionPanel.chatField.setVisible(false);
		screen.table.actionPanel.sendButton.setVisible(false);
	}

	/**
	 * Puts the chat on the left, between the bottom panel and the pot label. Its width is half of
	 * what pileGroupA leaves after 20 units: on a screen 800 wide with a 300-wide pile, (800 - 300
	 * - 20) / 2 = 240.
	 */
	public static void layoutChatLeft(GameScreen screen) {
		screen.table.actionPanel.chatScroll
				.setWidth((ScreenScale.screenWidth - GameState.pileGroupA.getWidth() - 20) / 2);
		// Reduces to potLabel.y - bottom panel top - 20 - lineHeight. With potLabel at 400, the
		// panel top at 60 and lineHeight 30, that is 290, and with the y below the pane spans 100
		// to 390, 10 under the pot label.
		screen.table.actionPanel.chatScroll
				.setHeight(ScreenScale.screenHeight
						- (ScreenScale.screenHeight - screen.table.actionPanel.potLabel
								.getY())
						- 10
						- (GameState.app.game.getAssets().bottomPanel.getY() + GameState.app.game
								.getAssets().bottomPanel.getHeight()) - 10
						- GameState.app.game.getAssets().lineHeight);
		screen.table.actionPanel.chatScroll.setX(5);
		screen.table.actionPanel.chatScroll.setY(GameState.app.game.getAssets().bottomPanel
				.getY()
				+ GameState.app.game.getAssets().bottomPanel.getHeight()
				+ 10
				+ GameState.app.game.getAssets().lineHeight);

		screen.table.actionPanel.chatField
				.setWidth(screen.table.actionPanel.chatScroll.getWidth()
						- screen.table.actionPanel.sendButton.getWidth() - 20);
		screen.table.actionPanel.chatField
				.setHeight(GameState.app.game.getAssets().lineHeight);
		screen.table.actionPanel.chatField.setPosition(5, GameState.app.game
				.getAssets().bottomPanel.getY()
				+ GameState.app.game.getAssets().bottomPanel.getHeight() + 5);
		// The button's x is taken from chatField's width, so the field must be sized first.
		screen.table.actionPanel.sendButton.setPosition(5
				+ screen.table.actionPanel.chatField.getWidth() + 10,
				GameState.app.game.getAssets().bottomPanel.getY()
						+ GameState.app.game.getAssets().bottomPanel.getHeight() + 5);
	}

	/**
	 * Uses the same geometry as layoutChatLeft, then makes the scroll pane, field and button
	 * visible.
	 */
	public static void layoutChatLeftShown(GameScreen screen) {
		screen.table.actionPanel.chatScroll.setWidth((ScreenScale.screenWidth - GameState.pileGroupA.getWidth() - 20) / 2);
		screen.table.actionPanel.chatScroll
				.setHeight(ScreenScale.screenHeight
						- (ScreenScale.screenHeight - screen.table.actionPanel.potLabel
								.getY())
						- 10
						- (GameState.app.game.getAssets().bottomPanel.getY() + GameState.app.game
								.getAssets().bottomPanel.getHeight()) - 10
						- GameState.app.game.getAssets().lineHeight);
		screen.table.actionPanel.chatScroll.setX(5);
		screen.table.actionPanel.chatScroll.setY(GameState.app.game.getAssets().bottomPanel
				.getY()
				+ GameState.app.game.getAssets().bottomPanel.getHeight()
				+ 10
				+ GameState.app.game.getAssets().lineHeight);

		screen.table.actionPanel.chatField
				.setWidth(screen.table.actionPanel.chatScroll.getWidth()
						- screen.table.actionPanel.sendButton.getWidth() - 20);
		screen.table.actionPanel.chatField
				.setHeight(GameState.app.game.getAssets().lineHeight);
		screen.table.actionPanel.chatField.setX(5);
		screen.table.actionPanel.chatField.setY(GameState.app.game.getAssets().bottomPanel
				.getY()
				+ GameState.app.game.getAssets().bottomPanel.getHeight() + 5);

		screen.table.actionPanel.sendButton
				.setX( 5 + screen.table.actionPanel.chatField
						.getWidth() + 10);
		screen.table.actionPanel.sendButton.setY(GameState.app.game.getAssets().bottomPanel
				.getY()
				+ GameState.app.game.getAssets().bottomPanel.getHeight() + 5);
		screen.table.actionPanel.chatScroll.setVisible(true);
		screen.table.actionPanel.chatField.setVisible(true);
		screen.table.actionPanel.sendButton.setVisible(true);
	}

	/**
	 * Only visibility changes, so the bounds from the last layout call are kept for showChat.
	 */
	public static void hideChat(GameScreen screen) {
		screen.table.actionPanel.chatScroll.setVisible(false);
		screen.table.actionPanel.chatField.setVisible(false);
		screen.table.actionPanel.sendButton.setVisible(false);
	}

	public static void showChat(GameScreen screen) {
		screen.table.actionPanel.chatScroll.setVisible(true);
		screen.table.actionPanel.chatField.setVisible(true);
		screen.table.actionPanel.sendButton.setVisible(true);
	}

	/**
	 * Switches the table to GAME_RUNNING and adds the shared panels, then the chat actors and seat
	 * panels. The stage draws children in the order they were added, so the later ones appear on
	 * top.
	 */
	public void setUp(GameScreen screen) {
		FileLogger.logger.print("set up");
		screen.table.setScreenType(ScreenType.GAME_RUNNING);
		screen.getStage().addActor(GameState.app.game.getAssets().topPanel);
		screen.getStage().addActor(GameState.app.game.getAssets().leftPanel);
		screen.getStage().addActor(GameState.app.game.getAssets().rightPanel);
		screen.getStage().addActor(GameState.app.game.getAssets().menuButton);
		screen.getStage().addActor(GameState.app.game.getAssets().bottomPanel);
		screen.getStage().addActor(screen.table.actionPanel.chatScroll);
		screen.getStage().addActor(screen.table.actionPanel.chatField);
		screen.getStage().addActor(screen.table.actionPanel.sendButton);
		screen.getStage().addActor(screen.table.actionPanel.leftSeatPanel);
		screen.getStage().addActor(screen.table.actionPanel.rightSeatPanel);
	}

}
