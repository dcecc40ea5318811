package com.melsaro.ui;

import com.a.game.FileLogger;
import com.a.game.GameConstants;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.bo.StatementDetail;

/**
 * A click on a statement row hides the list toolbar and opens the detail view for that statement.
 */
class StatementRowListener extends ClickListener {
	final StatementPanel panel;
	StatementRowListener (StatementPanel item) {
		panel = item;
	}

	public void clicked (InputEvent event, float x, float y) {
		// The row index from y is used directly as an index into statementDetails, so the table
		// rows must keep the same order as that list.
		int row = panel.rowTable.getRow(y);
		AppState.app.gameListScreen.toolbar.detailsButton.setVisible(false);
		AppState.app.gameListScreen.toolbar.sortButton.setVisible(false);
		AppState.app.gameListScreen.toolbar.filterButton.setVisible(false);
		AppState.app.gameListScreen.toolbar.exportButton.setVisible(false);
		AppState.app.loader.getAssets().passButton.setVisible(false);
		AppState.app.loader.getAssets().exitButton.setVisible(false);
		AppState.app.loader.getAssets().statementWindow.setVisible(true);
		// Moves the home button 80 px right of its current place on every row click.
		AppState.app.loader.getAssets().homeButton.setPosition(AppState.app.loader.getAssets().homeButton.getX() + 80,AppState.app.loader.getAssets().homeButton.getY());
		// Marks that a row was selected, which the panel exposes through rowSelected.
		panel.rowSelected = true;
		AppState.app.gameListScreen.emptyLabel.setVisible(false);
		StatementDetail statementDetail = AppState.app.gameListScreen.statementDetails.get(row);
		FileLogger.logger.print(statementDetail.toString());
		AppState.app.gameListScreen.showStatement(statementDetail.id);
		AppState.app.gameListScreen.detailHeader.setVisible(true);
		AppState.app.gameListScreen.detailBody.setVisible(true);
		AppState.app.gameListScreen.detailFooter.setVisible(true);
		AppState.app.gameListScreen.detailBackground.setVisible(true);
		AppState.app.gameListScreen.detailClose.setVisible(true);
		AppState.app.gameListScreen.gameIdLabel.setVisible(true);
		AppState.app.gameListScreen.timeLabel.setVisible(true);
		AppState.app.gameListScreen.stakeLabel.setVisible(true);
		AppState.app.gameListScreen.gameIdLabel.setText("GameID : " + statementDetail.code);
		AppState.app.gameListScreen.timeLabel.setText("Time : " + AppState.app.gameListScreen.lastUpdate + " " + statementDetail.getPlayed_at());
		// The stake string is parsed as a double. A non-numeric stake throws after the detail view
		// has already been made visible.
		AppState.app.gameListScreen.stakeLabel.setText("Stake : " + AppState.app.loader.getAssets().formatNumber(GameConstants.currencyFormat,Double.parseDouble(statementDetail.getDisplayStake())));
	}
}
