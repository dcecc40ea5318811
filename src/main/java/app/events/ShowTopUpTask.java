package app.events;

import com.melsaro.dialog.MessageDialog2;
import com.melsaro.ui.GameState;

/**
 * Shows MessageDialog2 with both flags false on the table stage. It requires a table screen.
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
		GameState.app.game.getAssets().dialog = new MessageDialog2(GameState.app.game.getAssets().statusText, false, false, owner.tableScreen).show(owner.tableScreen.getStage());
	}
}
