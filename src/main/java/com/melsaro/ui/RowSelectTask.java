package com.melsaro.ui;

class RowSelectTask implements Runnable
{
    final HistoryRowListener listener;
    private final float rowY;

    RowSelectTask(HistoryRowListener listener, float rowY) {
        this.listener = listener;
        this.rowY = rowY;
    }

    // Opens the details of the clicked history row.
    @Override
    public void run() {
        // The row index is used directly into statements, so table rows must be in the same order
        // as that list.
        int row = listener.panel.rowTable.getRow(this.rowY);
        listener.panel.rowSelected = true;
        AppState.app.statementScreen.listView.ascArrow.setVisible(false);
        AppState.app.statementScreen.listView.descArrow.setVisible(true);
        AppState.app.statementScreen.statementPanel.setVisible(false);
        AppState.app.statementScreen.statementPanel.setVisible(false);
        AppState.app.statementScreen.dateBar.setVisible(true);
        // Details are requested by the gamble date of the chosen statement.
        AppState.app.statementScreen.requestDetails(AppState.app.statementScreen.statements.get(row).gamble_date);
    }
}
