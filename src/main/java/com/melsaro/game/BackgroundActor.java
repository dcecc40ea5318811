/*
 * Actor for a TableScene that fills its given bounds with the assets' tableRegion image, stretched
 * to fit.
 */
package com.melsaro.game;

import com.badlogic.gdx.utils.Scaling;
import com.framework.core.ui.TooltipFlags;
import com.melsaro.table.TableScene;
import com.melsaro.ui.GameState;

public class BackgroundActor extends TooltipFlags {
	TableScene scene;
		
	public BackgroundActor(TableScene scene, float x, float y, float width,
			float height) {
		super(x, y, width, height);
		this.scene = scene;
		// Runs in the constructor, so the image is set once, at creation.
		setBackground();
	}
	
	private void setBackground() {
	   setImage(GameState.app.game.getAssets().tableRegion, Scaling.stretch, true, false);
	}

}
