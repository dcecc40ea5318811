package com.melsaro.layout;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.ui.GameState;

class StartButtonListener extends ActorGestureListener {

	final Layout960x640 layout;

	StartButtonListener(Layout960x640 layout) {
		this.layout = layout;
	}

	@Override
	public void touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// The button toggles on press and again on release, so the pressed look lasts only while
		// held; the game is started on release.
		layout.startGameButton.toggle();
		super.touchDown(event, x, y, pointer, button);

	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		layout.startGameButton.toggle();
		super.touchUp(event, x, y, pointer, button);

		GameState.app.sendStartGame();

	}
}
