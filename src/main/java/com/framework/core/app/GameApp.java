package com.framework.core.app;

import com.b.a.listeners.LobbyAssets;
import com.badlogic.gdx.Game;

/**
 * The abstract game: create runs the configure, selectLayout and onReady hooks in that order, and
 * the layout that selectLayout hands to applyLayout is what getAssets returns.
 */
public abstract class GameApp extends Game {

	public static boolean initialized = false;
	private LobbyAssets assets;

	public abstract void configure();

	public abstract void selectLayout();

	public abstract void onReady();

	protected void applyLayout(LobbyAssets assets) {
		this.assets = assets;
	}

	public LobbyAssets getAssets() {
		return assets;
	}

	@Override
	public void create() {
		configure();
		selectLayout();
		onReady();
	}
}
