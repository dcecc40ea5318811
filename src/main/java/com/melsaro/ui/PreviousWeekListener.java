/*
 * Sets the statement date range to the Monday-to-Sunday week before the current one and requests
 * statements for it. A press toggles lastWeekButton and the release toggles it back, then computes
 * the range. The release writes each query string into the from and to fields and passes the raw
 * query strings to the statement screen.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.util.Calendar;

class PreviousWeekListener extends ActorGestureListener
{
    final DateRangeHeader panel;
    
    PreviousWeekListener(final DateRangeHeader panel) {
        this.panel = panel;
    }
    
    @Override
    public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchDown(event, x, y, pointer, button);
        this.panel.lastWeekButton.toggle();
    }
    
    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchUp(event, x, y, pointer, button);
        this.panel.lastWeekButton.toggle();
        final Calendar calendar = (Calendar)Calendar.getInstance().clone();
        // The extra -7 on DAY_OF_WEEK lands one week earlier than the current-week start. From a
        // Wednesday, that is -9 days.
        calendar.add(7, -((calendar.get(7) + 5) % 7) - 7);
        final Calendar endCalendar = (Calendar)calendar.clone();
        // Field 6 is Calendar.DAY_OF_YEAR. Adding 6 moves from the Monday to the Sunday, and
        // Calendar.add carries into the next month or year. For example, Monday 29 December ends
        // on Sunday 4 January.
        endCalendar.add(6, 6);
        final String startText = this.panel.queryFormat.format(calendar.getTime());
        final String endText = this.panel.queryFormat.format(endCalendar.getTime());
        // The field text uses characters 6-8, 4-6 and 0-4 of the query string, joined by slashes.
        // The query string must therefore be at least eight characters long, or substring throws.
        this.panel.fromField.setText(startText.substring(6, 8) + "/" + startText.substring(4, 6) + "/" + startText.substring(0, 4));
        this.panel.toField.setText(endText.substring(6, 8) + "/" + endText.substring(4, 6) + "/" + endText.substring(0, 4));
        // The statement screen gets the unreformatted query strings, not the slashed text shown in
        // the fields.
        GameState.app.statementScreen.requestStatements(startText, endText);
    }
}
