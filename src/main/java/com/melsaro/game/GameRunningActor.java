/*
 * Actor whose actions advance only while its TableScene reports GAME_RUNNING.
 */
package com.melsaro.game;

import com.framework.core.ui.TooltipFlags;
import com.framework.core.app.ScreenType;
import com.melsaro.table.TableScene;

public class GameRunningActor extends TooltipFlags {

	TableScene scene;
	
	public GameRunningActor(TableScene scene, float x, float y, float width,
			float height) {
		super(x, y, width, height);
		this.scene = scene;
	}
	
	@Override
	public void act(float delta) {
		// In any other state super.act is skipped, so queued actions pause until the game runs
		// again.
		if(scene.getGameState() == ScreenType.GAME_RUNNING) {
			super.act(delta);
		}
	}

}
