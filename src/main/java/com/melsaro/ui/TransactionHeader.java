package com.melsaro.ui;

import com.engine.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class TransactionHeader  extends DialogFlags{
	
	
	
	private GameLayout panel;
	Table table;

	public TransactionHeader(GameLayout panel){
		
		this.panel = panel;
		
		// The cast applies before the division, so the height is a truncated eighth of the panel.
		setHeight((int) panel.getHeight()/8);
		setWidth(panel.getWidth());
		
		
		// The header sits just below calendarPanel, and the +1 makes it overlap that panel by one
		// pixel.
		setPosition(0, panel.getHeight() - panel.calendarPanel.getHeight() - getHeight() + 1);
		
		
		table = new Table(AppState.app.assetLoader.getAssets().getSkin());
		
		table.setHeight(getHeight());
		table.setWidth(getWidth());
		table.setPosition(0, 0);
		

		table.background(AppState.app.assetLoader.getAssets().getDrawable2(AppState.app.assetLoader.getAssets().NINE_MESSAGE));
		// Top alignment plus a padTop of a third of the height places the labels a third of the
		// way down the header.
		table.top();
		
		Label a = new Label("DATE",AppState.app.assetLoader.getAssets().joinLabelStyle);
		Label b = new Label("TOTAL",AppState.app.assetLoader.getAssets().joinLabelStyle);



		// The column widths plus padLeft(20) sum to the table width: 400 gives 20 + 100 + 280.
		table.add(a).width((int)table.getWidth()/4).padLeft(20).padTop((int) table.getHeight()/3);
		table.add(b).width((int)(table.getWidth()/4)*3 - 20).padTop((int) table.getHeight()/3);

		table.row().padBottom(1);
		
		addActor(table);
		
	}


}
