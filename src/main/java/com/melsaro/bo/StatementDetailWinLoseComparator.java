/*
 * Orders rows by win_lose, smallest first. The ints are widened to double, which keeps every int
 * exact, so the order is unchanged.
 */
package com.melsaro.bo;

import java.util.Comparator;

class StatementDetailWinLoseComparator implements Comparator{
	public int compareByWinLose(final StatementDetail c1, final StatementDetail c2) {
		return Double.compare(c1.win_lose, c2.win_lose);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByWinLose((StatementDetail) o1, (StatementDetail)o2);
	}
}
