/*
 * Lays out the statement view's main panel, 50 px narrower than the screen on each side, and
 * stacks a search header, title, column header and statement panel inside it. For a screen 720 px
 * high with an 80 px top bar, y is 40 and height is 560.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.melsaro.screens.StatementScreen;

public class LobbyContentPanel extends DialogFlags{
 
	private StatementScreen statementScreen;
	public StatementSearchHeader contentPanel;
	public TitlePanel titlePanel;
	public HistoryHeaderPanel columnHeader;
	public StatementPanel footerPanel;
	public LobbyContentPanel(StatementScreen statementScreen)
	{
		this.statementScreen = statementScreen;
		this.setWidth(ScreenScale.screenWidth - 100);
		this.setPosition((int)(ScreenScale.screenWidth / 2 - getWidth() / 2),(int)statementScreen.toggleTopBar.getHeight()/2);
		this.setHeight(ScreenScale.screenHeight - statementScreen.toggleTopBar.getHeight() - getY() * 2);
		// Order matters: TitlePanel reads contentPanel's height and HistoryHeaderPanel reads both,
		// so they are built after it.
		contentPanel = new StatementSearchHeader(this);
		titlePanel = new TitlePanel(this);
		columnHeader = new HistoryHeaderPanel(this);
		footerPanel = new StatementPanel(this);
		this.addActor(contentPanel);
		this.addActor(titlePanel);
		this.addActor(columnHeader);
		this.addActor(footerPanel);
	}
}
