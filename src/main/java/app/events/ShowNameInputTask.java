/*
 * Shows a name-input dialog on the lobby stage as the shared assets dialog, returning early while
 * owner.lobbyScreen is null.
 */
package app.events;

import com.melsaro.dialog.NameInputDialog;
import com.melsaro.ui.GameState;

class ShowNameInputTask implements Runnable
{
	final SmartFoxHandler owner;

	ShowNameInputTask(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if(owner.lobbyScreen==null){
			return;
		}
		// Overwrites dialog.
		GameState.app.game.getAssets().dialog = new NameInputDialog(GameState.app.game.getAssets().statusText);
		GameState.app.game.getAssets().dialog.show(owner.lobbyScreen.getStage());
	}
}
