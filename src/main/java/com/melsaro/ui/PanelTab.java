/*
 * A ChatItem subtype with a ListScreenPanel parent. It adds nothing to ChatItem.
 */
package com.melsaro.ui;

public class PanelTab extends ChatItem {

    public PanelTab(String userName, int userId, ListScreenPanel parent) {
        super(userName, userId, parent);
    }
}
