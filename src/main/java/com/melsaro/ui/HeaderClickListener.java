package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HeaderClickListener extends ClickListener
{
	HeaderClickListener(HistoryHeaderPanel headerPanel)
	{
		super();
	}

	// Sorts by the column whose header label was clicked.
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		// A click that misses every label targets the table, which has no name set here, so sortBy
		// gets null.
		GameState.app.statementScreen.sortBy(event.getTarget().getName());
	}
}
