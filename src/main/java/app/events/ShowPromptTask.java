package app.events;

import com.melsaro.dialog.NameInputDialog;
import com.melsaro.ui.GameState;

/**
 * Shows a NameInputDialog on the lobby stage and does nothing without a lobby screen.
 */
class ShowPromptTask implements Runnable
{
	final SmartFoxHandler owner;

	ShowPromptTask(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if(owner.lobbyScreen==null){
			return;
		}
		GameState.app.resources.getAssets().currentDialog = new NameInputDialog(GameState.app.resources.getAssets().dialogSkin);
		GameState.app.resources.getAssets().currentDialog.show(owner.lobbyScreen.getStage());
	}
}
