package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.Calendar;

/**
 * Tapping this sets the date range to the current week, fills both date fields and requests
 * statements for it.
 */
class CurrentWeekListener extends ActorGestureListener
{
    final DateRangeHeader panel;
    
    CurrentWeekListener(final DateRangeHeader panel) {
        this.panel = panel;
    }
    
    @Override
    public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchDown(event, x, y, pointer, button);
        // Toggled on press and toggled back on release, like the filter toggle.
        this.panel.thisWeekButton.toggle();
    }
    
    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchUp(event, x, y, pointer, button);
        this.panel.thisWeekButton.toggle();
        final Calendar calendar = (Calendar)Calendar.getInstance().clone();
        // Field 7 is Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7). The offset moves back to the
        // week's Monday, a Sunday being the week's last day: a Wednesday (4) moves by -2.
        calendar.add(7, -((calendar.get(7) + 5) % 7));
        final Calendar endCalendar = (Calendar)calendar.clone();
        // Field 6 is Calendar.DAY_OF_YEAR. add() carries into month and year, so a week that
        // starts in late December ends in January.
        endCalendar.add(6, 6);
        final String startText = this.panel.queryFormat.format(calendar.getTime());
        final String endText = this.panel.queryFormat.format(endCalendar.getTime());
        // This expects queryFormat output with the year in chars 0-3, the month in 4-5 and the day
        // in 6-7, and shows it as dd/MM/yyyy. Shorter output throws
        // StringIndexOutOfBoundsException.
        this.panel.fromField.setText(startText.substring(6, 8) + "/" + startText.substring(4, 6) + "/" + startText.substring(0, 4));
        this.panel.toField.setText(endText.substring(6, 8) + "/" + endText.substring(4, 6) + "/" + endText.substring(0, 4));
        // The request gets the raw queryFormat strings, not the dd/MM/yyyy display text.
        GameState.app.statementScreen.requestStatements(startText, endText);
    }
}
