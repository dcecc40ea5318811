package com.framework.core.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Base group of the game's panels, rows and seats.
 */
public class DialogFlags extends Group {
	public static boolean logEnabled = false;
}
