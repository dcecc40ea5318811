/*
 * Disposes a screen's stage and logs the screen's name.
 */
package com.framework.core.utils;

import com.framework.core.settings.DebugLog;
import com.b.a.screens.BaseScreen;

public class StageDisposer {

	public static boolean debugLogEnabled = true;
	public static void dispose(BaseScreen gameScreen) {
		// A screen without a stage is skipped and nothing is logged.
		if (gameScreen.getStage() != null){
			gameScreen.getStage().dispose();
			DebugLog.logIfEnabled(debugLogEnabled, true, "MtxUtilsDisposerLog", "Disposed Stage: " + gameScreen.getName());
		}
	}
}
