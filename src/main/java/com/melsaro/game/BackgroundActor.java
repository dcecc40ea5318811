package com.melsaro.game;

import com.badlogic.gdx.utils.Scaling;
import com.engine.base.actors.TooltipFlags;
import com.melsaro.table.TableScene;
import com.melsaro.ui.AppState;

public class BackgroundActor extends TooltipFlags {
	TableScene game;
		
	public BackgroundActor(TableScene game, float x, float y, float width,
			float height) {
		super(x, y, width, height);
		this.game = game;
		// The texture is read in the constructor, so resources must be loaded before this actor is
		// built.
		setBackground();
	}
	
	private void setBackground() {
	   setImage(AppState.app.resources.get().tableBackground, Scaling.stretch, true, false);
	}

}
