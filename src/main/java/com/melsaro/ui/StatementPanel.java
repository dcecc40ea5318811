/*
 * Lays out the statement list. A scroll area for rows, five column-header heights tall, sits at
 * the top. A footer table with the message background fills the space below it. Row clicks go to a
 * StatementRowListener on rowTable. showBottomActor adds the shared back button once the panel is
 * on a stage.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class StatementPanel extends DialogFlags {
	public Table footerTable;
	public boolean rowSelected = false;
	public Table rowTable;
	private ScrollPane scrollPane;
	public StatementPanel (LobbyContentPanel parent) {
		// The height is what the parent leaves after the content, title and column header. For
		// example, 720 - 200 - 80 - 40 = 400.
		setHeight((int) parent.getHeight() - parent.contentPanel.getHeight() - parent.titlePanel.getHeight() - parent.columnHeader.getHeight());
		setWidth(parent.getWidth());
		setPosition(0,-1);
		rowTable = new Table(GameState.app.game.getAssets().getSkin());
		rowTable.padBottom(1);
		scrollPane = new ScrollPane(rowTable);
		scrollPane.setWidth(getWidth());
		scrollPane.setHeight(parent.columnHeader.getHeight() * 5);
		// With a 40 header the pane is 200 tall, and y = 400 - 200 = 200 puts it at the top.
		scrollPane.setPosition(0,getHeight() - scrollPane.getHeight());
		StatementRowListener rowListener = new StatementRowListener(this);
		rowTable.addListener(rowListener);
		footerTable = new Table(GameState.app.game.getAssets().getSkin());
		footerTable.setWidth(getWidth());
		// The new footer's height is still 0 here, so it gets 400 - 200 - 0 = 200.
		footerTable.setHeight(getHeight()- scrollPane.getHeight() - footerTable.getHeight());
		// Now the footer height is 200, so y = 400 - 200 - 200 = 0, directly under the scroll
		// area.
		footerTable.setPosition(0,getHeight()- scrollPane.getHeight()- footerTable.getHeight());
		footerTable.background(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().messageKey));
		addActor(scrollPane);
		addActor(footerTable);
	}

	/**
	 * Adds the shared backNavButton to this panel's stage, so the panel must already be on a
	 * stage.
	 */
	public void showBottomActor()
	{
		this.getStage().addActor(GameState.app.game.getAssets().backNavButton);
	}
}
