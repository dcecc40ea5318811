package com.melsaro.ui;

import com.melsaro.bo.UserLobby;

/**
 * Narrows the parent to FullScreenPanel. All behaviour comes from UserRow.
 */
public class MessageLobby extends UserRow {

    public MessageLobby(UserLobby userInfo, FullScreenPanel panel) {
        super(userInfo, panel);
    }

}
