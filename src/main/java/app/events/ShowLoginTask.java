package app.events;

import com.melsaro.dialog.MessageDialog2;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.ui.GameState;

/**
 * Switches to a new lobby screen, but the dialog uses owner.lobbyScreen and its stage, not the
 * instance created here.
 */
class ShowLoginTask implements Runnable
{
	final SmartFoxHandler owner;

	ShowLoginTask(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.game.setScreen(new LobbyScreen(this.owner.game, "Login"));
		GameState.app.game.getAssets().dialog = new MessageDialog2(GameState.app.game.getAssets().statusText,false, false, this.owner.lobbyScreen).show(this.owner.lobbyScreen.getStage());
	}
}
