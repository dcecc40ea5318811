/*
 * Keeps screen and design sizes in static fields and derives scale factors from them.
 * applySettings first clears every field, then stores the current graphics size and a 960 by 540
 * design size. The getScale methods divide the view size by that design size, so they depend on
 * applySettings having run.
 */
package com.framework.core.settings;

import com.badlogic.gdx.Gdx;

public class ScreenScale {
	
	public static boolean ready  = false;
	
	//size of the interface/viewport
	public static float screenWidth  = 0f;
	public static float screenHeight = 0f;
	
	public static float designWidth     = 0f;
	public static float designHeight    = 0f;
	
	private static float referenceHeight = 0f;
	private static float referenceWidth  = 0f;
	
	private static float baseWidth       = 0f;
	private static float baseHeight      = 0f;
	
	public static float viewWidth    = 0f;
	public static float viewHeight   = 0f;
	
	public static boolean initialized = false;
	
	public static void applySettings() {
		resetSettings();
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		designWidth = 960;
		designHeight = 540;
		baseWidth = designWidth;
		baseHeight = designHeight;
		referenceHeight = designHeight;
		referenceWidth = designWidth;
		viewWidth = Gdx.graphics.getWidth();
		viewHeight = Gdx.graphics.getHeight();
		initialized = true;
		// Logs only when ready is true, which DebugLog.setDebugEnabled sets.
		DebugLog.logIfEnabled(ready, true, "MtxAppSettings", "AppSettings is set");
		
	}
	
	
	//the smaller of the two axis scales
	public static float getScale() {
		// Example: a 1280x1080 view gives 1280/960 ≈ 1.33 and 1080/540 = 2, so 1.33 is returned
		// and content fits both axes.
		if (getScaleX() < getScaleY())
			return getScaleX();
		else
			return getScaleY();
	}

	public static float getScaleX() {
		// Both branches compute the same ratio, so orientation does not change it. While
		// designWidth is still 0, the float division yields Infinity or NaN.
		if (viewWidth <= viewHeight){
			return viewWidth / designWidth;
		} else {
			return viewWidth / designWidth;
		}
	}

	public static float getScaleY() {
		if (viewWidth <= viewHeight){
			return viewHeight  / designHeight;
		} else {
			return viewHeight  / designHeight;
		}
	}

	private static void resetSettings() {
		screenWidth = 0f;
		screenHeight = 0f;
		designWidth = 0f;
		designHeight = 0f;
		referenceHeight = 0f;
		referenceWidth = 0f;
		baseWidth = 0f;
		baseHeight = 0f;
		viewWidth = 0f;
		viewHeight = 0f;
		initialized = false;
	}

}
