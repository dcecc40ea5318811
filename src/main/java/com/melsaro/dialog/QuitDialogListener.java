/*
 * Sends a leave-room request through the shared app when clicked; it keeps a LeaveRoomDialog
 * reference but acts only through GameState.app.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.ui.GameState;

class QuitDialogListener extends ClickListener {

    final LeaveRoomDialog dialog;

    QuitDialogListener(LeaveRoomDialog leaveRoomDialog) {
        dialog = leaveRoomDialog;
    }

    @Override
    public void clicked(InputEvent e, float x, float y) {
        GameState.app.sendLeftRoom();
    }
}
