/*
 * A UserRow subtype taking a HalfScreenPanel parent. It adds nothing to UserRow.
 */
package com.melsaro.ui;

import com.melsaro.bo.UserLobby;

public class TableUserRow extends UserRow {

    public TableUserRow(UserLobby userInfo, HalfScreenPanel panel) {
        super(userInfo, panel);
    }
}
