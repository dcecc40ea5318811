package com.framework.core.chat;

/**
 * A timer that holds its duration.
 */
public class ChatSettings {

	public static boolean logEnabled = false;
	private float duration;

	public void setDuration(float duration) {
		this.duration = duration;
	}
}
