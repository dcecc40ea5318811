/*
 * Filters the statement screen's loaded details by the text in the statement search field. Each
 * key typed clears the footer's row table and walks every detail, adding a LobbyRow for each match
 * and recording it in GameState.detailRowsByCode. The trimmed, lowercased query is kept in this
 * listener's own field, not on the header.
 */
package com.melsaro.ui;

import com.a.game.GameConstants;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldListener;
import com.badlogic.gdx.utils.Align;
import com.melsaro.bo.StatementDetail;

class StatementSearchListener implements TextFieldListener {

	final StatementSearchHeader header;
	private String query;
	
	StatementSearchListener(StatementSearchHeader header) {
		this.header = header;
	}

	@Override
	public void keyTyped(TextField textField, char c) {

		GameState.app.statementScreen.lobbyContentPanel.footerPanel.rowTable.clearChildren();
		query = header.searchField.getText().toString().trim().toLowerCase();

		double sumOfProfit = 0;
		for (int i = 0; i < GameState.app.statementScreen.details.size(); i++) {
			StatementDetail detail = GameState.app.statementScreen.details.get(i);

			// A detail matches when the query occurs in its lowercased code, in its stake prefixed
			// with "$", or in the string forms of win_lose or played_at; an empty query matches
			// every detail. For example "$5" matches a stake of 50, since "$50" contains it.
			if (detail.code.toLowerCase().contains(query)
					|| ("$" + detail.stake).contains(query)
					|| (detail.win_lose + "").contains(query)
					|| (detail.played_at + "").contains(query)) {

				sumOfProfit += Double.parseDouble(detail.getDisplayWinLose())
						* Integer.parseInt(detail.getDisplayStake());
				Label tit_code = new Label(detail.code,
						GameState.app.game.getAssets().moneyLabelStyle);

				Label tit_playedat = new Label(detail.getPlayed_at(),
						GameState.app.game.getAssets().moneyLabelStyle);
				tit_playedat.setAlignment(Align.center);

				Label tit_winlose = new Label(detail.getDisplayWinLose() + "",
						GameState.app.game.getAssets().moneyLabelStyle);
				tit_winlose.setAlignment(Align.center);
				if (Double.parseDouble(detail.getDisplayWinLose()) >= 0) {
					tit_winlose.setColor(Color.GOLD);
				} else {
					tit_winlose.setColor(Color.RED);
				}

				Label tit_stake = new Label(
						"$"
								+ GameState.app.game.getAssets().formatNumber(
										GameConstants.numberFormat, Double.parseDouble(detail
												.getDisplayStake())),
						GameState.app.game.getAssets().moneyLabelStyle);
				Label tit_totalwl = new Label(
						GameState.app.game.getAssets().formatNumber(
								GameConstants.numberFormat, detail.getTotalWL()),
						GameState.app.game.getAssets().moneyLabelStyle);

				LobbyRow detailRow = new LobbyRow(detail,
						GameState.app.statementScreen.lobbyContentPanel);
				// A later detail with the same code replaces the earlier row in the map, though
				// both rows stay in the table.
				GameState.detailRowsByCode.put(detail.code, detailRow);
				GameState.app.statementScreen.lobbyContentPanel.footerPanel.rowTable
						.add(detailRow).padTop(1);
				GameState.app.statementScreen.lobbyContentPanel.footerPanel.rowTable
						.row();
			}
		}
	}
}
