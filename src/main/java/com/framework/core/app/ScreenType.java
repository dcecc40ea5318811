/*
 * Scene states; MusicSettings starts each scene at GAME_READY until changed.
 */
package com.framework.core.app;

public enum ScreenType {
	GAME_READY, GAME_RUNNING
}
