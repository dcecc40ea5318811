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
        // as that list. A tap on the last row's bottom pixel gives -1, no row.
        int row = listener.panel.rowTable.getRow(this.rowY);
        if (row < 0) {
            return;
        }
        listener.panel.rowSelected = true;
        GameState.app.statementScreen.toggleTopBar.backButton.setVisible(false);
        GameState.app.statementScreen.toggleTopBar.closeButton.setVisible(true);
        GameState.app.statementScreen.gameLayout.setVisible(false);
        GameState.app.statementScreen.gameLayout.setVisible(false);
        GameState.app.statementScreen.lobbyContentPanel.setVisible(true);
        // Details are requested by the gamble date of the chosen statement.
        GameState.app.statementScreen.requestDetails(GameState.app.statementScreen.statements.get(row).gamble_date);
    }
}
