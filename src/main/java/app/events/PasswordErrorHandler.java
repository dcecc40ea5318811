/*
 * Reacts to a failed room join by reading the shared assets' statusText rather than the event's
 * data. A "Wrong password" status reopens a PasswordDialog for the room, and a status containing
 * "full" shows an ErrorDialog. Each branch replaces statusText with text that no longer matches
 * either test. Any other status does nothing.
 */
package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.dialog.PasswordDialog;
import com.melsaro.ui.GameState;

import sfs2x.client.core.BaseEvent;

class PasswordErrorHandler implements Runnable {
	final SmartFoxHandler controller;
    private final BaseEvent event;

    PasswordErrorHandler( final SmartFoxHandler handler , final BaseEvent event ) {
		this.controller = handler;
        this.event = event;
	}

    @Override
	public void run() {
    		String roomDisplayName;
		if(GameState.app.game.getAssets().statusText.contains("Wrong password")){
			GameState.app.game.getAssets().statusText = "Sai password";
			// The room name is cut out of the error message, so "Wrong password for Room Table7"
			// gives "Table7".
			roomDisplayName = this.event.getArguments().get("errorMessage").toString().replaceAll("Wrong password for Room ", "");
			GameState.app.game.getAssets().dialog = new PasswordDialog(roomDisplayName, GameState.app.game.getAssets().statusText).show(controller.lobbyScreen.getStage());
		}
		else if(GameState.app.game.getAssets().statusText.contains("full")){
			GameState.app.game.getAssets().statusText = "Hết chỗ";
			GameState.app.game.getAssets().dialog = new ErrorDialog( GameState.app.game.getAssets().statusText, false, false, controller.lobbyScreen ).show(controller.lobbyScreen.getStage()); 
		}
	}
}
