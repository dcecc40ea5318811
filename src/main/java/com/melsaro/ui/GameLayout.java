/*
 * Lays out the statement screen's main area, 100 narrower than the screen and centred. It sits
 * below the statement screen's toggle top bar, which must already exist because its height drives
 * both margins. It holds a date range header, a transaction header and a game history panel as
 * children.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.melsaro.screens.StatementScreen;

public class GameLayout extends DialogFlags
{
    private StatementScreen statementScreen;
    public DateRangeHeader calendarPanel;
    public TransactionHeader bottomPanel;
    public GameHistoryPanel midPanel;
    
    public GameLayout(final StatementScreen statementScreen) {
        this.statementScreen = statementScreen;
        this.setWidth(ScreenScale.screenWidth - 100.0f);
        this.setPosition((int)(ScreenScale.screenWidth / 2.0f - this.getWidth() / 2.0f), (int)statementScreen.toggleTopBar.getHeight() / 2);
        // This reads getY(), so the position must be set before the height. Example: screen 720
        // and bar 80 give y 40 and height 720 - 80 - 80 = 560. That leaves 40 below the area and
        // 40 between its top and the bar.
        this.setHeight(ScreenScale.screenHeight - statementScreen.toggleTopBar.getHeight() - this.getY() * 2.0f);
        this.calendarPanel = new DateRangeHeader(this);
        this.bottomPanel = new TransactionHeader(this);
        this.midPanel = new GameHistoryPanel(this);
        this.addActor(this.calendarPanel);
        this.addActor(this.bottomPanel);
        this.addActor(this.midPanel);
    }
}
