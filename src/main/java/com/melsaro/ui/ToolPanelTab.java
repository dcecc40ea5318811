/*
 * A ChatItem subtype with a ToolPanel parent. It adds nothing to ChatItem.
 */
package com.melsaro.ui;

public class ToolPanelTab extends ChatItem {

    public ToolPanelTab(String userName, int userId, ToolPanel parent) {
        super(userName, userId, parent);
    }
}
