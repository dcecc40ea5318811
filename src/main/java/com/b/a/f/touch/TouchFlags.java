package com.b.a.f.touch;

/**
 * Container for touch flags.
 *
 */
public class TouchFlags {

	/**
	 * Starts true; kept apart from the input package flag of the same name.
	 */
	public static boolean inputBlocked = true;

	public static boolean logEnabled = false;
}
