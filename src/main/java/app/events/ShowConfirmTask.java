package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

/**
 * Shows ErrorDialog with both flags false, bound to the lobby screen. It does nothing without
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
		GameState.app.game.getAssets().dialog = new ErrorDialog(GameState.app.game.getAssets().statusText,false, false, owner.lobbyScreen);
		GameState.app.game.getAssets().dialog.show(owner.lobbyScreen.getStage());
	}
}
