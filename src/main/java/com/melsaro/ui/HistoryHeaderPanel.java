/*
 * Builds the column header row of the statement table, one ninth of the parent's height. It sits
 * under the parent's search header and title bar with a 1 px gap. Each header label is given a
 * name, and a click listener on the table passes the clicked label's name to the statement
 * screen's sortBy.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class HistoryHeaderPanel extends DialogFlags {
	private LobbyContentPanel parentPanel;
	public Table headerTable;
	public Label gameIdLabel;
	public Label comLabel;
	public HistoryHeaderPanel(LobbyContentPanel panel)
	{
		this.parentPanel = panel;
		this.setHeight((int)parentPanel.getHeight() / 9);
		this.setWidth(parentPanel.getWidth());
		// With the parent 900 px high and the search header 100 px, the title and this panel are
		// 100 px each, so y = 900 - 100 - 100 - 100 - 1 = 599.
		this.setPosition(0,parentPanel.getHeight() - parentPanel.contentPanel.getHeight() - parentPanel.titlePanel.getHeight() - this.getHeight() - 1);
		gameIdLabel = new Label("Game ID",GameState.app.game.getAssets().joinLabelStyle);
		gameIdLabel.setName("lblGameIDHeader");
		Label timeLabel = new Label("Time",GameState.app.game.getAssets().joinLabelStyle);
		timeLabel.setName("lblTimeHeader");
		timeLabel.setAlignment(Align.left);
		Label wLLabel = new Label("W/L",GameState.app.game.getAssets().joinLabelStyle);
		wLLabel.setName("lblWLHeader");
		Label stakeLabel = new Label("Stake",GameState.app.game.getAssets().joinLabelStyle);
		stakeLabel.setName("lblStakeHeader");
		comLabel = new Label("",GameState.app.game.getAssets().joinLabelStyle);
		comLabel.setName("lblComHeader");
		Label jackpotLabel = new Label("Jackpot",GameState.app.game.getAssets().joinLabelStyle);
		jackpotLabel.setName("lblJackpotHeader");
		
		headerTable = new Table(GameState.app.game.getAssets().getSkin());
		headerTable.setWidth(this.getWidth());
		headerTable.setHeight(this.getHeight());
		headerTable.setPosition(0,0);
		headerTable.background(GameState.app.game.getAssets().getDrawable("NINE_MESSAGE"));
		
		// The column widths plus the left pad fill the row: at width 800 they are 200, 100, 100,
		// 100 and 280, plus the 20 px pad.
		headerTable.add(gameIdLabel).width((int)(this.getWidth() / 4)).height(this.getHeight()).padLeft(20);
		headerTable.add(timeLabel).width((int)this.getWidth() / 8).height(this.getHeight());
		headerTable.add(wLLabel).width((int)this.getWidth() / 8).height(this.getHeight());
		headerTable.add(stakeLabel).width((int)this.getWidth() / 8).height(this.getHeight());
		headerTable.add(comLabel).width((int)(this.getWidth() / 8 * 3 - 20)).height(this.getHeight());
		
		headerTable.row();
		HeaderClickListener headerClickListener = new HeaderClickListener(this);
		// The listener sits on the table, so the event target is whichever label was hit, which is
		// why each label carries a name.
		headerTable.addListener(headerClickListener);
		
		this.addActor(headerTable);
	}
}
