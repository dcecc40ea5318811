/*
 * Orders rows by the whole played_at string, compared lexicographically. Unlike getPlayed_at, it
 * does not drop the first 11 characters.
 */
package com.melsaro.bo;

import java.util.Comparator;

class StatementDetailPlayedAtComparator implements Comparator{
	public int compareByPlayedAt(final StatementDetail c1, final StatementDetail c2) {
		return c1.played_at.compareTo(c2.played_at);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByPlayedAt((StatementDetail) o1, (StatementDetail)o2);
	}
}
