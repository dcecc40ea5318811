/*
 * Shows a change-password dialog on the lobby stage and stores it as the shared assets dialog; it
 * does nothing while no lobby screen exists.
 */
package app.events;

import com.melsaro.dialog.ChangePasswordDialog;
import com.melsaro.ui.GameState;

class ShowChangePasswordTask implements Runnable
{
	final SmartFoxHandler owner;

	ShowChangePasswordTask(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if(owner.lobbyScreen==null){
			return;
		}
		// Replaces whatever dialog held before.
		GameState.app.game.getAssets().dialog = new ChangePasswordDialog(GameState.app.game.getAssets().statusText);
		GameState.app.game.getAssets().dialog.show(owner.lobbyScreen.getStage());
	}
}
