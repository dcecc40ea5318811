/*
 * A UserRow subtype taking a FullScreenPanel parent. It adds nothing to UserRow.
 */
package com.melsaro.ui;

import com.melsaro.bo.UserLobby;

public class LobbyUserRow extends UserRow {

    public LobbyUserRow(UserLobby userInfo, FullScreenPanel panel) {
        super(userInfo, panel);
    }

}
