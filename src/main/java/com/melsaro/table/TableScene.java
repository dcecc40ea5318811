/*
 * Table scene built on MusicSettings: initComponents makes a full-screen group holding the
 * background and then the action panel, so the panel draws over the background, and adds that
 * group to the inherited one. update is called from GameScreen.render and calls refresh, which
 * does nothing.
 */
package com.melsaro.table;

import com.framework.core.app.MusicSettings;
import com.b.a.screens.BaseScreen;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.melsaro.game.BackgroundActor;
import com.melsaro.game.GameRunningActor;
import com.melsaro.game.PokerTable;

public class TableScene extends MusicSettings {
	public GameRunningActor tableGroup;
	public BackgroundActor background;
	public PokerTable actionPanel;

	public TableScene(Stage stage, BaseScreen screen) {
		super(stage, screen);
		initComponents();
	}

	public void update(float deltaTime) {
		refresh();

	}

	public void initComponents() {
		tableGroup = new GameRunningActor(this, 0, 0, ScreenScale.screenWidth, ScreenScale.screenHeight);
		background = new BackgroundActor(this, 0, 0, ScreenScale.screenWidth, ScreenScale.screenHeight);
		actionPanel = new PokerTable(this, 0, 0, ScreenScale.screenWidth, ScreenScale.screenHeight);
		tableGroup.addActor(background);
		tableGroup.addActor(actionPanel);
		getGroup().addActor(tableGroup);
	}

	public void refresh() {
	}

}
