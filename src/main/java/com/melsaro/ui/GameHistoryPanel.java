/*
 * Builds the statement history area: a scrollable table of rows above a summary strip with a TOTAL
 * label and a value label. The value label is created here and stored on the statement screen.
 * Clicks on the row table go through HistoryRowListener, whose posted task sets rowSelected.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class GameHistoryPanel extends DialogFlags {
    public Table rowTable;
    private GameLayout parent;
    private ScrollPane scrollPane;

    public Table summaryTable;
    public boolean rowSelected = false;

    public GameHistoryPanel(GameLayout parent)
    {
        this.parent = parent;
        // Takes the height left in the parent after the calendar and bottom panels, so those
        // panels must exist before this one is built.
        this.setHeight(parent.getHeight() - parent.calendarPanel.getHeight() - parent.bottomPanel.getHeight());
        this.setWidth(parent.getWidth());
        this.setPosition(0,0);

        summaryTable = new Table(GameState.app.game.getAssets().getSkin());
        summaryTable.setPosition(0,0);
        summaryTable.setWidth(this.getWidth());
        // The cast comes before the division, so a 700 px panel gives a 100 px summary and a 600
        // px scroll pane starting at y 101.
        summaryTable.setHeight((int)this.getHeight() / 7);
        summaryTable.background(GameState.app.game.getAssets().getDrawable("NINE_MESSAGE"));

        Label totalLabel = new Label("TOTAL", GameState.app.game.getAssets().joinLabelStyle);
        GameState.app.statementScreen.totalLabel = new Label("", GameState.app.game.getAssets().joinLabelStyle);

        summaryTable.add(totalLabel).width((int)summaryTable.getWidth() /4).padLeft(20);
        // Three quarters minus 20 offsets the TOTAL label's 20 px left pad, so the row fits the
        // table width.
        summaryTable.add(GameState.app.statementScreen.totalLabel).width((int)summaryTable.getWidth() /4 * 3 - 20);
        summaryTable.row();

        rowTable = new Table(GameState.app.game.getAssets().getSkin());
        rowTable.top();
        rowTable.padBottom(1);
        HistoryRowListener listener = new HistoryRowListener(this);
        rowTable.addListener(listener);

        scrollPane = new ScrollPane(rowTable);
        scrollPane.setWidth(this.getWidth());
        scrollPane.setHeight(this.getHeight() - summaryTable.getHeight());
        scrollPane.setPosition(0,summaryTable.getHeight() + 1);

        this.addActor(scrollPane);
        this.addActor(summaryTable);
    }
}
