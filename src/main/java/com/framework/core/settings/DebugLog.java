/*
 * Gates debug output behind one global switch plus two flags passed on each call. setDebugEnabled
 * stores the switch and sets static log flags in other classes. logIfEnabled writes to the libGDX
 * application log only when all three are true.
 */
package com.framework.core.settings;

import com.framework.core.app.GameApp;
import com.framework.core.app.MusicSettings;
import com.framework.core.chat.ChatSettings;
import com.framework.core.ui.ButtonFlags;
import com.framework.core.ui.DialogFlags;
import com.framework.core.ui.PopupFlags;
import com.framework.core.ui.TooltipFlags;
import com.framework.core.ui.WidgetFlags;
import com.b.a.f.input.InputFlags;
import com.b.a.f.touch.TouchFlags;
import com.framework.core.utils.StageDisposer;
import com.b.a.screens.BaseScreen;
import com.badlogic.gdx.Gdx;

public class DebugLog {
	
	private static boolean enabled = false;
	
	/**
	 * The argument sets only the global switch. The per-class flags get fixed values, so chat,
	 * touch and input logging stay off even after passing true.
	 */
	public static void setDebugEnabled(boolean enabled){
		DebugLog.enabled = enabled;
		//per-class log flags; the global flag above still gates all output
		ScreenScale.ready = true;
		GameApp.initialized = true;
		BaseScreen.logEnabled = true;
		MusicSettings.debugLogEnabled = true;
		WidgetFlags.logEnabled = true;
		ButtonFlags.logEnabled = true;
		DialogFlags.logEnabled = true;
		PopupFlags.logEnabled = true;
		TooltipFlags.logEnabled = true;
		ChatSettings.logEnabled = false;
		TouchFlags.logEnabled = false;
		InputFlags.logEnabled = false;
		StageDisposer.debugLogEnabled = true;
	}
			
	public static void logIfEnabled(boolean classEnabled, boolean staticEnabled, String tag, String message){
		
		// All three must hold. With enabled true but classEnabled false nothing is logged, and
		// nothing at all is logged until setDebugEnabled(true) has run.
		if (enabled && classEnabled && staticEnabled){
		
			Gdx.app.log(tag, message);
		}
	}

}
