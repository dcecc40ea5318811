package com.framework.core.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group that can move itself by a speed per second.
 */
public class PopupFlags extends Group {
	public static boolean logEnabled = false;

	public PopupFlags() {
	}

	public PopupFlags(float width, float height, boolean vertical) {
		setSize(width, height);
	}

	public void move(float speedX, float speedY, float delta) {
		moveBy(speedX * delta, speedY * delta);
	}
}
