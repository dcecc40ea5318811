package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

/**
 * Shows ErrorDialog with both flags false on the table stage. It requires a table screen.
 */
class ShowTopUpTask implements Runnable
{
	final SmartFoxHandler owner;

	ShowTopUpTask(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if(owner.tableScreen==null){
			return;
		}
		GameState.app.game.getAssets().dialog = new ErrorDialog(GameState.app.game.getAssets().statusText, false, false, owner.tableScreen).show(owner.tableScreen.getStage());
	}
}
