/*
 * Builds a NAME / BALANCE heading strip, one sixth of a HalfScreenPanel's height and its full
 * width, over the contentJ2 background drawable. It sets no position of its own, so it stays at
 * its default origin until the owner places it.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class PlayerListHeader extends DialogFlags{

	private HalfScreenPanel panel;
	Table table;

	public PlayerListHeader(HalfScreenPanel panel){
		
		this.panel = panel;
		
		// Truncated sixth of the panel height: a 600-high panel gives 100.
		setHeight((int) (panel.getHeight()/6));
		setWidth(panel.getWidth());

		
		Label nameHeading = new Label("NAME",GameState.app.game.getAssets().joinLabelStyle);


		Label balanceHeading = new Label("BALANCE",GameState.app.game.getAssets().joinLabelStyle);
		
		table = new Table(GameState.app.game.getAssets().getSkin());
		
		table.setPosition(0, 0);
		
		table.setWidth(getWidth());
		
		table.setHeight(getHeight());
		
		
		table.background(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ2Key));
		
		// The 50 of left padding on NAME is subtracted from BALANCE so the two columns total the
		// table width. A width of 600 gives 50 + 300 and 250.
		table.add(nameHeading).width(((int) table.getWidth()/2)).padLeft(50);
		table.add(balanceHeading).width(((int) table.getWidth()/2) - 50);
		
		table.row();
		
		addActor(table);
		
		
		
	}
}
