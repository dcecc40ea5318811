/*
 * Builds a DATE / TOTAL heading strip, one eighth of the GameLayout height and its full width,
 * placed just below the layout's calendarPanel. Its Table is top-aligned over the message
 * background drawable.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class TransactionHeader  extends DialogFlags{
	
	
	
	private GameLayout panel;
	Table table;

	public TransactionHeader(GameLayout panel){
		
		this.panel = panel;
		
		setHeight((int) panel.getHeight()/8);
		setWidth(panel.getWidth());
		
		
		// The calendarPanel must already be sized when this runs. The +1 overlaps the calendar by
		// one pixel: with a 640-high layout and an 80-high calendar, the strip sits at y 481.
		setPosition(0, panel.getHeight() - panel.calendarPanel.getHeight() - getHeight() + 1);
		
		
		table = new Table(GameState.app.game.getAssets().getSkin());
		
		table.setHeight(getHeight());
		table.setWidth(getWidth());
		table.setPosition(0, 0);
		

		table.background(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().messageKey));
		table.top();
		
		Label dateHeading = new Label("DATE",GameState.app.game.getAssets().joinLabelStyle);
		Label totalHeading = new Label("TOTAL",GameState.app.game.getAssets().joinLabelStyle);



		// Because the table is top-aligned, a top padding of one third of its height lowers the
		// labels from the edge. DATE takes a quarter of the width plus 20 of padding, and TOTAL
		// three quarters minus 20.
		table.add(dateHeading).width((int)table.getWidth()/4).padLeft(20).padTop((int) table.getHeight()/3);
		table.add(totalHeading).width((int)(table.getWidth()/4)*3 - 20).padTop((int) table.getHeight()/3);

		table.row().padBottom(1);
		
		addActor(table);
		
	}


}
