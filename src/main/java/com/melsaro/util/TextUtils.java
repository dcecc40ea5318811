/*
 * String helpers: strict date checking, and turning a comma-separated card list into suit-coded
 * strings.
 */
package com.melsaro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TextUtils {
	public static boolean isValidDate(String date, SimpleDateFormat format) {
		boolean valid = false;
		// Turns leniency off on the caller's format object, and the change stays on it, so
		// out-of-range fields such as month 13 fail to parse.
		format.setLenient(false);
		try {
			format.parse(date.trim());
			valid = true;
		} catch (ParseException e) {
		}
		return valid;
	}

	public static String[] splitCards(String cards) {
		if (cards == null || cards.isEmpty()) {
			return null;
		}
		final int lastIndex = cards.lastIndexOf(",");
		if (lastIndex == cards.length() - 1) {
			cards = cards.substring(0, cards.length() - 1);
		}
		// Each "value/suit" entry becomes the value plus c, t, r or b for suits 1 to 4, and
		// entries without exactly one slash are skipped. Example: "5/1,12/3," gives "5c", "12r"
		// and eleven nulls.
		final String[] parts = cards.split(",");
		final String[] splitValues = new String[13];
		int count = 0;
		for (final String part : parts) {
			final String[] p = part.split("/");
			if (p.length == 2) {
				String s = p[0];
				String type = "";
				if (p[1].equals("1")) {
					type = "c";
				} else if (p[1].equals("2")) {
					type = "t";
				} else if (p[1].equals("3")) {
					type = "r";
				} else if (p[1].equals("4")) {
					type = "b";
				}
				s = s + type;
				splitValues[count] = s;
				++count;
			}
		}
		return splitValues;
	}

}
