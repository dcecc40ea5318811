/*
 * Global switches for whether input is blocked and whether logging is on.
 */
package com.b.a.f.input;

public class InputFlags {

	public static boolean inputBlocked = true;

	public static boolean logEnabled = false;
}
