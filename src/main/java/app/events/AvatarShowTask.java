/*
 * Runnable that updates the UI after an avatar change. It marks the controller as in game. If the
 * lobby or the statement screen is showing, it hides that screen's profile or info dialog, shows a
 * result dialog on that screen's stage, and puts a fresh avatar panel into the top bar.
 */
package app.events;

import com.melsaro.dialog.AvatarDialog;
import com.melsaro.ui.AvatarPanel;
import com.melsaro.ui.GameState;

class AvatarShowTask implements Runnable{
	final SmartFoxHandler controller;
	 AvatarShowTask(SmartFoxHandler controller){
		this.controller = controller;
	}
    public void run(){
    	
    	controller. inGame = true;
		// The two screen checks compare against the controller's screen objects by reference, so
		// when neither screen is current only inGame changes.
		if (controller. game.getScreen() == controller. lobbyScreen) {

			AvatarPanel.profileDialog.setVisible(false);
			GameState.app.game.getAssets().dialog = new AvatarDialog("\u00c4\ufffd\u00e1\u00bb\u2022i avatar th\u0102\u00a0nh c\u0102\u00b4ng").show(controller. lobbyScreen.getStage());
			// A new AvatarPanel is built and added so the top bar shows the changed avatar.
			controller. lobbyScreen.topBar. avatarPanel = new AvatarPanel();
			controller. lobbyScreen.topBar.addActor(controller. lobbyScreen.topBar. avatarPanel);
			AvatarPanel.profileOpen = false;

		}
		if (controller. game.getScreen() == controller. statementScreen) {
			AvatarPanel.infoDialog.setVisible(false);
			GameState.app.game.getAssets().dialog = new AvatarDialog("\u00c4\ufffd\u00e1\u00bb\u2022i avatar th\u0102\u00a0nh c\u0102\u00b4ng").show(controller. statementScreen.getStage());
			// Same rebuild on the statement screen, resetting the info-open flag.
			controller. statementScreen.toggleTopBar. avatarPanel = new AvatarPanel();
			controller. statementScreen.toggleTopBar.addActor(controller. statementScreen.toggleTopBar. avatarPanel);
			AvatarPanel.infoOpen = false;
		}
    }
}
