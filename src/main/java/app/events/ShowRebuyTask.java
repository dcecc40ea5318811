package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.ui.GameState;

/**
 * Shows ErrorDialog with the first flag true on the table stage. It requires a table screen.
 */
class ShowRebuyTask implements Runnable
{
	final SmartFoxHandler owner;

	ShowRebuyTask(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if(owner.tableScreen==null){
			return;
		}
		GameState.app.game.getAssets().dialog = new ErrorDialog(GameState.app.game.getAssets().statusText,true, false, owner.tableScreen).show(owner.tableScreen.getStage());
	}
}
