/*
 * Game table screen: the constructor builds the TableScene before the TableLayout, because layout
 * setup reads screen.table.actionPanel, and it stops the hall music. render forwards delta to the
 * table after the base screen renders.
 */
package com.melsaro.screens;

import com.framework.core.app.GameApp;
import com.framework.core.chat.ChatSettings;
import com.b.a.screens.BaseScreen;
import com.framework.core.settings.ScreenScale;
import com.melsaro.hud.layout.TableLayout;
import com.melsaro.table.TableScene;
import com.melsaro.ui.GameState;

public class GameScreen extends BaseScreen {
	public TableScene table;
	public TableLayout layout;
	ChatSettings timer;
	private float duration;

	public GameScreen(GameApp game, String previousScreenName) {
		super(game, previousScreenName);
		initTable();
		initTimer();
		initLayout();
		GameState.app.game.getAssets().hallMusic.stop();
	}

	public void initTimer() {
		timer = new ChatSettings();
		// A screen 480 high gives a duration of 160.
		duration = (ScreenScale.screenHeight) / 3;
		timer.setDuration(duration);
	}

	public void initLayout() {
		layout = new TableLayout();
		layout.setUp(this);

	}

	public void initTable() {
		table = new TableScene(getStage(), this);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (table != null) {
			table.update(delta);
		}
	}

}
