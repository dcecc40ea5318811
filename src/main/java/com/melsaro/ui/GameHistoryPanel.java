package com.melsaro.ui;

import com.framework.core.scene.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Statement history body: a scrolling table of rows above a fixed summary strip that holds the
 * total.
 */
public class GameHistoryPanel extends DialogFlags {
    public Table rowTable;
    private GameLayout parent;
    private ScrollPane scrollPane;

    public Table summaryTable;
    public boolean rowSelected = false;

    public GameHistoryPanel(GameLayout parent)
    {
        this.parent = parent;
        // Takes the height the parent has left after the calendar and bottom panels.
        this.setHeight(parent.getHeight() - parent.calendarPanel.getHeight() - parent.bottomPanel.getHeight());
        this.setWidth(parent.getWidth());
        this.setPosition(0,0);

        summaryTable = new Table(AppState.app.assetLoader.getLobbyAssets().getSkin());
        summaryTable.setPosition(0,0);
        summaryTable.setWidth(this.getWidth());
        // The summary strip is a seventh of the panel height, truncated to int; for example, 500 /
        // 7 gives 71.
        summaryTable.setHeight((int)this.getHeight() / 7);
        summaryTable.background(AppState.app.assetLoader.getLobbyAssets().getDrawable2("NINE_MESSAGE"));

        Label totalLabel = new Label("TOTAL", AppState.app.assetLoader.getLobbyAssets().joinLabelStyle);
        // The value label is stored on the statement screen, so that screen owns the text shown
        // beside TOTAL.
        AppState.app.statementScreen.totalLabel = new Label("", AppState.app.assetLoader.getLobbyAssets().joinLabelStyle);

        summaryTable.add(totalLabel).width((int)summaryTable.getWidth() /4).padLeft(20);
        // The value cell fills the rest of the width: three quarters, minus the 20 px left pad of
        // the TOTAL cell.
        summaryTable.add(AppState.app.statementScreen.totalLabel).width((int)summaryTable.getWidth() /4 * 3 - 20);
        summaryTable.row();

        rowTable = new Table(AppState.app.assetLoader.getLobbyAssets().getSkin());
        rowTable.top();
        rowTable.padBottom(1);
        HistoryRowListener listener = new HistoryRowListener(this);
        // One listener covers the whole table; the click's y picks the row.
        rowTable.addListener(listener);

        scrollPane = new ScrollPane(rowTable);
        scrollPane.setWidth(this.getWidth());
        scrollPane.setHeight(this.getHeight() - summaryTable.getHeight());
        // The scroll area starts 1 px above the summary strip.
        scrollPane.setPosition(0,summaryTable.getHeight() + 1);

        this.addActor(scrollPane);
        this.addActor(summaryTable);
    }
}
