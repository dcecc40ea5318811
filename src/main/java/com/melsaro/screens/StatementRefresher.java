/*
 * Rebuilds the statement list in the host's lobbyContentPanel from host.details. The rows are
 * cleared and the game count is shown. Each game gets a LobbyRow, which is added to the row table
 * and stored in GameState.detailRowsByCode under its code. The footer is then rebuilt with a TOTAL
 * label and the sum of getTotalWL over the rows that were added.
 */
package com.melsaro.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.a.game.FileLogger;
import com.a.game.GameConstants;
import com.melsaro.bo.StatementDetail;
import com.melsaro.ui.GameState;
import com.melsaro.ui.LobbyRow;

class StatementRefresher implements Runnable {
	final StatementScreen host;

	StatementRefresher(final StatementScreen statementScreen) {
		this.host = statementScreen;
	}

	@Override
	public void run() {
		this.host.lobbyContentPanel.footerPanel.rowTable.clearChildren();
		int wintotal = 0;
		// This counts every detail, including games that are later skipped for bad data.
		this.host.lobbyContentPanel.contentPanel.totalLabel.setText("You have " + this.host.details.size() + " Games.");
		FileLogger.logger.printInt(this.host.details.size());
		double total = 0.0;
		int rowCount = 0;
		for (int i = 0; i < this.host.details.size(); ++i) {
			final StatementDetail currentGame = this.host.details.get(i);
			FileLogger.logger.print(currentGame.toString());
			try {
				// Win/lose and stake must parse as integers. Otherwise this line throws, and the
				// game is logged and skipped, with no row and nothing added to either total.
				// Example: win/lose 1 and stake 100 add 100 to wintotal.
				wintotal += Integer.parseInt(currentGame.getDisplayWinLose()) * Integer.parseInt(currentGame.getDisplayStake());
				final Label idLabel = new Label(currentGame.code,
						GameState.app.game.getAssets().moneyLabelStyle);
				final Label datePlayedLabel = new Label(currentGame.getPlayed_at(),
						GameState.app.game.getAssets().moneyLabelStyle);
				datePlayedLabel.setAlignment(Align.left);
				final Label winLoseLabel = new Label(
						currentGame.getDisplayWinLose(),
						GameState.app.game.getAssets().moneyLabelStyle);
				winLoseLabel.setAlignment(Align.center);
				if (Double.parseDouble(currentGame.getDisplayWinLose()) >= 0.0) {
					winLoseLabel.setColor(Color.GOLD);
				} else {
					winLoseLabel.setColor(Color.RED);
				}
				final Label moneyLabel = new Label(
						GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, Double.parseDouble(currentGame.getDisplayStake())),
						GameState.app.game.getAssets().moneyLabelStyle);
				final Label totalWinLoseLabel = new Label(
						GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, currentGame.getTotalWL()),
						GameState.app.game.getAssets().moneyLabelStyle);
				final LobbyRow lobbyRow = new LobbyRow(
						currentGame, this.host.lobbyContentPanel);
				GameState.detailRowsByCode.put(
						currentGame.code,
						lobbyRow);
				this.host.lobbyContentPanel.footerPanel.rowTable.add(lobbyRow).padTop(1.0f);
				this.host.lobbyContentPanel.footerPanel.rowTable.row();
				++rowCount;
				total += currentGame.getTotalWL();
			} catch (Exception e2) {
				FileLogger.logger.print(e2.toString());
			}
		}
		// Keeps the rows packed at the top-left of the table.
		this.host.lobbyContentPanel.footerPanel.rowTable.top().left();
		this.host.lobbyContentPanel.footerPanel.footerTable.clearChildren();
		final Label totalLabel = new Label("TOTAL",
				GameState.app.game.getAssets().joinLabelStyle);
		final Label totalMoneyLabel = new Label(
				GameState.app.game.getAssets().formatNumber(GameConstants.currencyFormat, total), GameState.app.game.getAssets().joinLabelStyle);
		totalLabel.setX(this.host.lobbyContentPanel.columnHeader.gameIdLabel.getX());
		totalMoneyLabel.setX(this.host.lobbyContentPanel.columnHeader.comLabel.getX());
		// The colour follows the sign of wintotal, the sum of win/lose times stake, not the shown
		// total. Games (1, 100) and (-1, 50) give 50, so the amount is gold.
		if (wintotal >= 0) {
			totalMoneyLabel.setColor(Color.GOLD);
		} else {
			totalMoneyLabel.setColor(Color.RED);
		}
		// The TOTAL cell spans the footer width minus the com column and 20 of padding, so the
		// amount lines up under comLabel. A footer of 800 and a com width of 150 give a 630 cell,
		// 20 of padding and a 150 cell.
		this.host.lobbyContentPanel.footerPanel.footerTable.add(totalLabel)
		.width(this.host.lobbyContentPanel.footerPanel.getWidth() - this.host.lobbyContentPanel.columnHeader.comLabel.getWidth() - 20.0f)
		.padLeft(20.0f);
		this.host.lobbyContentPanel.footerPanel.footerTable.add(totalMoneyLabel)
		.width(this.host.lobbyContentPanel.columnHeader.comLabel.getWidth());
		this.host.lobbyContentPanel.footerPanel.footerTable.row();
	}
}
