package com.melsaro.app;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Opens a desktop window running the game: 960x540 unless a width and a height are given.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		if (args.length >= 2) {
			config.setWindowedMode(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		} else {
			config.setWindowedMode(960, 540);
		}
		new Lwjgl3Application(new GameApp(), config);
	}
}
