/*
 * Builds a NAME / MESSAGE heading strip that spans the full width of a ToolPanel and sits flush
 * with its top edge. A skin Table fills the strip, draws the message background drawable and holds
 * the two labels in one row.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class ChatHistoryHeader extends DialogFlags{

	private ToolPanel panel;
	Table table;

	public ChatHistoryHeader(ToolPanel panel){
		
		this.panel = panel;
		
		// The height is read once from the panel, so the panel must be sized before this runs. The
		// cast truncates, so a 700-high panel gives a 100-high strip.
		setHeight((int) (panel.getHeight()/7));
		setWidth(panel.getWidth());
		
		setPosition(0,  panel.getHeight() - getHeight());

		
		Label nameHeading = new Label("NAME",GameState.app.game.getAssets().joinLabelStyle);


		Label messageHeading = new Label("MESSAGE",GameState.app.game.getAssets().joinLabelStyle);
		
		table = new Table(GameState.app.game.getAssets().getSkin());
		
		table.setPosition(0, 0);
		
		table.setWidth(getWidth());
		
		table.setHeight(getHeight());
		
		
		table.background(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().messageKey));
		
		// The left column is half the width plus 50 of left padding, and the right column is half
		// minus 50, so the row adds up to the full width. For example, a width of 800 gives 50 +
		// 400 and 350.
		table.add(nameHeading).width(((int) table.getWidth()/2)).padLeft(50);
		table.add(messageHeading).width(((int) table.getWidth()/2) - 50);
		
		table.row();
		
		addActor(table);
		

	}
}
