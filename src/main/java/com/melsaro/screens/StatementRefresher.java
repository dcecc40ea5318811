package com.melsaro.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.a.game.FileLogger;
import com.a.game.GameConstants;
import com.melsaro.bo.StatementDetail;
import com.melsaro.ui.AppState;
import com.melsaro.ui.LobbyRow;

/**
 * Rebuilds the statement rows and the total row from host.details. Both tables are cleared first,
 * so running this again does not duplicate rows.
 */
class StatementRefresher implements Runnable {
	final StatementScreen host;

	StatementRefresher(final StatementScreen statementScreen) {
		this.host = statementScreen;
	}

	@Override
	public void run() {
		this.host.dateBar.listPanel.rowsTable.clearChildren();
		int wintotal = 0;
		this.host.dateBar.headerPanel.countLabel.setText("You have " + this.host.details.size() + " Games.");
		FileLogger.logger.printInt(this.host.details.size());
		double total = 0.0;
		int rowCount = 0;
		for (int i = 0; i < this.host.details.size(); ++i) {
			final StatementDetail currentGame = this.host.details.get(i);
			FileLogger.logger.print(currentGame.toString());
			try {
				// wintotal only decides the colour of the total. It sums win/lose times stake as
				// integers, so "-1" with stake "50" adds -50. The amount shown is the sum of
				// getTotalWL instead.
				wintotal += Integer.parseInt(currentGame.getDisplayWinLose()) * Integer.parseInt(currentGame.getDisplayStake());
				final Label idLabel = new Label(currentGame.code,
						AppState.app.resources.get().rowLabelStyle);
				final Label datePlayedLabel = new Label(currentGame.getPlayed_at(),
						AppState.app.resources.get().rowLabelStyle);
				// These are libGDX Align values: 8 is left and 1 is center.
				datePlayedLabel.setAlignment(8);
				final Label WinLoseLabel = new Label(
						String.valueOf(currentGame.getDisplayWinLose()),
						AppState.app.resources.get().rowLabelStyle);
				WinLoseLabel.setAlignment(1);
				if (Double.parseDouble(currentGame.getDisplayWinLose()) >= 0.0) {
					WinLoseLabel.setColor(Color.GOLD);
				} else {
					WinLoseLabel.setColor(Color.RED);
				}
				final Label moneyLabel = new Label(
						AppState.app.resources.get().formatMoney(GameConstants.currencyFormat, Double.parseDouble(currentGame.getDisplayStake())),
						AppState.app.resources.get().rowLabelStyle);
				final Label totalWinLoseLabel = new Label(
						AppState.app.resources.get().formatMoney(GameConstants.currencyFormat, currentGame.getTotalWL()),
						AppState.app.resources.get().rowLabelStyle);
				final LobbyRow lobbyRow = new LobbyRow(
						currentGame, this.host.dateBar);
				// Rows are keyed by code, so a repeated code replaces the map entry while both
				// rows stay in the table.
				AppState.statementRows.put(
						currentGame.code,
						lobbyRow);
				this.host.dateBar.listPanel.rowsTable.add(lobbyRow).padTop(1.0f);
				this.host.dateBar.listPanel.rowsTable.row();
				++rowCount;
				total += currentGame.getTotalWL();
			} catch (Exception e2) {
				FileLogger.logger.print(e2.toString());
			}
		}
		this.host.dateBar.listPanel.rowsTable.top().left();
		this.host.dateBar.listPanel.totalTable.clearChildren();
		final Label totalLabel = new Label("TOTAL",
				AppState.app.resources.get().totalLabelStyle);
		final Label totalMoneyLabel = new Label(
				AppState.app.resources.get().formatMoney(GameConstants.currencyFormat, total), AppState.app.resources.get().totalLabelStyle);
		totalLabel.setX(this.host.dateBar.columnHeader.labelColumn.getX());
		totalMoneyLabel.setX(this.host.dateBar.columnHeader.totalColumn.getX());
		// A zero wintotal counts as a win and shows gold.
		if (wintotal >= 0) {
			totalMoneyLabel.setColor(Color.GOLD);
		} else {
			totalMoneyLabel.setColor(Color.RED);
		}
		// The label column takes the panel width minus the total column and the 20 px left pad, so
		// the amount lines up under the total column.
		this.host.dateBar.listPanel.totalTable.add(totalLabel)
		.width(this.host.dateBar.listPanel.getWidth() - this.host.dateBar.columnHeader.totalColumn.getWidth() - 20.0f)
		.padLeft(20.0f);
		this.host.dateBar.listPanel.totalTable.add(totalMoneyLabel)
		.width(this.host.dateBar.columnHeader.totalColumn.getWidth());
		this.host.dateBar.listPanel.totalTable.row();
	}
}
