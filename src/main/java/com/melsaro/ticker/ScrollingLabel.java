/*
 * Scrolling text strip whose label starts empty at y 20. Each act call queues a ScrollResetTask,
 * which puts the strip back at x 800 once it has passed its label's full width to the left. While
 * scrolling is on, act also calls move with -distance.
 */
package com.melsaro.ticker;

import com.framework.core.ui.PopupFlags;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melsaro.ui.GameState;

public class ScrollingLabel extends PopupFlags {
	public Label label;
	float speed;
	float distance;
	boolean scrolling;

	public ScrollingLabel(float width, float height, boolean vertical) {
		super(width, height, vertical);
		label = new Label("", GameState.app.game.getAssets().chatLabelStyle);
		label.setY(20);
		addActor(label);
	}

	private void scheduleReset() {
		Gdx.app.postRunnable(new ScrollResetTask(this));

	}

	public void setScroll(float speed, float distance, boolean scrolling) {
		this.speed = speed;
		this.distance = distance;
		this.scrolling = scrolling;
	}

	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		scheduleReset();
		if (scrolling)
			this.move(-distance, 0, deltaTime);
	}

}
