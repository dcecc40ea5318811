package app.events;

import com.melsaro.dialog.MessageDialog2;
import com.melsaro.ui.GameState;

/**
 * Shows MessageDialog2 with both flags false, bound to the lobby screen. It does nothing without
 * one.
 */
class ShowConfirmTask implements Runnable
{
	final SmartFoxHandler owner;

	ShowConfirmTask(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if(owner.lobbyScreen==null){
			return;
		}
		GameState.app.resources.getAssets().currentDialog = new MessageDialog2(GameState.app.resources.getAssets().dialogSkin,false, false, owner.lobbyScreen);
		GameState.app.resources.getAssets().currentDialog.show(owner.lobbyScreen.getStage());
	}
}
