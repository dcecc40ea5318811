/*
 * Handles a click on a statement row by switching the statement screen from its list to a game
 * detail view. It hides the top bar controls and the pass and exit buttons, then shows and
 * attaches the back navigation button. It marks a row as selected, hides the list content, takes
 * the StatementDetail from the clicked row, asks the screen for that game's cards, and reveals the
 * seat groups and three info labels filled from the detail.
 */
package com.melsaro.ui;

import com.a.game.FileLogger;
import com.a.game.GameConstants;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.bo.StatementDetail;

class StatementRowListener extends ClickListener {
	final StatementPanel panel;
	StatementRowListener (StatementPanel item) {
		panel = item;
	}

	public void clicked (InputEvent event, float x, float y) {
		// The row index from y picks the tapped row's own game, also while a search shows only
		// some of the games. A tap on the last row's bottom pixel gives -1, no row.
		int row = panel.rowTable.getRow(y);
		if (row < 0) {
			return;
		}
		GameState.app.statementScreen.toggleTopBar.backButton.setVisible(false);
		GameState.app.statementScreen.toggleTopBar.closeButton.setVisible(false);
		GameState.app.statementScreen.toggleTopBar.titleIcon.setVisible(false);
		GameState.app.statementScreen.toggleTopBar.avatarPanel.setVisible(false);
		GameState.app.game.getAssets().passButton.setVisible(false);
		GameState.app.game.getAssets().exitButton.setVisible(false);
		GameState.app.game.getAssets().backNavButton.setVisible(true);
		// The panel must already be on a stage, because this adds the back button to it.
		panel.showBottomActor();
		// Each click moves the home button 80 further right, and this code does not move it back.
		// A start at x 100 gives 180, then 260.
		GameState.app.game.getAssets().homeButton.setPosition(GameState.app.game.getAssets().homeButton.getX() + 80,GameState.app.game.getAssets().homeButton.getY());
		panel.rowSelected = true;
		GameState.app.statementScreen.lobbyContentPanel.setVisible(false);
		// The row index is used as a cell index, which matches only while each row holds one cell,
		// a LobbyRow.
		StatementDetail statementDetail = ((LobbyRow) panel.rowTable.getCells().get(row).getActor()).detail;
		FileLogger.logger.print(statementDetail.toString());
		GameState.app.statementScreen.showCards(statementDetail.id);
		GameState.app.statementScreen.topGroup.setVisible(true);
		GameState.app.statementScreen.leftGroup.setVisible(true);
		GameState.app.statementScreen.bottomGroup.setVisible(true);
		GameState.app.statementScreen.rightGroup.setVisible(true);
		GameState.app.statementScreen.bottomLeftGroup.setVisible(true);
		GameState.app.statementScreen.thirdInfoLabel.setVisible(true);
		GameState.app.statementScreen.secondInfoLabel.setVisible(true);
		GameState.app.statementScreen.firstInfoLabel.setVisible(true);
		GameState.app.statementScreen.thirdInfoLabel.setText("GameID : " + statementDetail.code);
		// The screen's currentDate and the game's played_at time are joined with a space.
		GameState.app.statementScreen.secondInfoLabel.setText("Time : " + GameState.app.statementScreen.currentDate + " " + statementDetail.getPlayed_at());
		// The stake text is parsed as a double. Non-numeric text throws here, after the other
		// labels are already set.
		GameState.app.statementScreen.firstInfoLabel.setText("Stake : " + GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat,Double.parseDouble(statementDetail.getDisplayStake())));
	}
}
