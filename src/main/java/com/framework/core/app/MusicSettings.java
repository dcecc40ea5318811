package com.framework.core.app;

import com.b.a.screens.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base of a scene on a screen's stage: a root group added to the stage and the scene's state.
 */
public class MusicSettings {

	public static boolean debugLogEnabled = false;
	private final Group group = new Group();
	private ScreenType gameState = ScreenType.GAME_READY;

	public MusicSettings(Stage stage, BaseScreen screen) {
		stage.addActor(group);
	}

	public Group getGroup() {
		return group;
	}

	public void setScreenType(ScreenType gameState) {
		this.gameState = gameState;
	}

	public ScreenType getGameState() {
		return gameState;
	}
}
