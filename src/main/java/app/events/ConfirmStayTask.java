/*
 * Handles the server's reply to a confirm-staying request. On response code 0 it sets the named
 * seat to status 3, and on any other code it passes the reply to the handler's game-error path.
 */
package app.events;

import com.melsaro.ui.GameState;
import com.smartfoxserver.v2.entities.data.SFSObject;

import sfs2x.client.core.BaseEvent;

class ConfirmStayTask implements Runnable {
    final SmartFoxHandler owner;
    private final BaseEvent event;

    ConfirmStayTask(SmartFoxHandler smartFoxHandler, BaseEvent baseEvent) {
        owner = smartFoxHandler;
        event = baseEvent;
    }

    public void run() {
        SFSObject params = (SFSObject) event.getArguments().get("params");
        int responseCode = params.getInt("responseCode");
        if (responseCode == 0) {
            // If the seat lookup or its update throws, the exception is caught and dropped, so the
            // task ends without any message.
            try {
                GameState.getSeat(params.getInt("seatId")).updateStatus(3);
            } catch (Exception localException) {
            }
        } else {
            owner.handleGameError("onConfirmStaying", responseCode, params);
        }
    }
}
