package com.melsaro.layout;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

class StartButtonListener extends ActorGestureListener {

	final LoginScreen screen;

	StartButtonListener(LoginScreen sc) {
		screen = sc;
	}

	@Override
	public void touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// The button toggles on press and again on release, so the pressed look lasts only while
		// held; the game is started on release.
		screen.startGameButton.toggle();
		super.touchDown(event, x, y, pointer, button);

	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.startGameButton.toggle();
		super.touchUp(event, x, y, pointer, button);

		GameState.app.sendStartGame();

	}
}
