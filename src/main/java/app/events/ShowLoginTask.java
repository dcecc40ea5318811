package app.events;

import com.melsaro.dialog.ErrorDialog;
import com.melsaro.screens.LobbyScreen;
import com.melsaro.ui.GameState;

/**
 * Switches to a new lobby screen, kept as owner.lobbyScreen, and shows the dialog on its stage.
 */
class ShowLoginTask implements Runnable
{
	final SmartFoxHandler owner;

	ShowLoginTask(final SmartFoxHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.lobbyScreen = new LobbyScreen(this.owner.game, "Login");
		this.owner.game.setScreen(this.owner.lobbyScreen);
		GameState.app.game.getAssets().dialog = new ErrorDialog(GameState.app.game.getAssets().statusText,false, false, this.owner.lobbyScreen).show(this.owner.lobbyScreen.getStage());
	}
}
