/*
 * Holds one static logging switch, false until other code sets it.
 */
package com.framework.core.ui;

public class ButtonFlags {
	public static boolean logEnabled = false;
}
