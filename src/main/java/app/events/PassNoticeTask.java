/*
 * Runnable run after a password change: it pauses the controller, stores the encoded new password
 * from ChangePasswordDialog as the app's login password, and shows an info dialog on the lobby
 * stage.
 */
package app.events;

import com.melsaro.dialog.ChangePasswordDialog;
import com.melsaro.dialog.InfoDialog;
import com.melsaro.ui.GameState;

class PassNoticeTask implements Runnable {
	final SmartFoxHandler controller;

	PassNoticeTask(SmartFoxHandler controller) {
		this.controller = controller;

	}

	public void run() {

		controller. paused = true;

		PasswordEncoder encoder = new PasswordEncoder();
// app.loginPassword receives the encoded form of the new password.
String encodedPassword=	encoder.encode(ChangePasswordDialog.newPassword);
		GameState.app. loginPassword = encodedPassword;
		GameState.app.game.getAssets().dialog = new InfoDialog("\u00c4\ufffd\u00e1\u00bb\u2022i pass th\u0102\u00a0nh c\u0102\u00b4ng").show(
				controller. lobbyScreen.getStage());

	}
}
