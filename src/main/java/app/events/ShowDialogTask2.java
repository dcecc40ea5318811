package app.events;

import com.melsaro.dialog.ChangePasswordDialog;
import com.melsaro.ui.GameState;

/**
 * Shows a ChangePasswordDialog on the lobby stage. It does nothing while there is no lobby screen.
 */
class ShowDialogTask2 implements Runnable
{
	final SmartFoxHandler owner;

	ShowDialogTask2(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if(owner.lobbyScreen==null){
			return;
		}
		// Replaces whatever currentDialog held before.
		GameState.app.resources.getAssets().currentDialog = new ChangePasswordDialog(GameState.app.resources.getAssets().dialogSkin);
		GameState.app.resources.getAssets().currentDialog.show(owner.lobbyScreen.getStage());
	}
}
