/*
 * Orders StatementDetail rows by stake, smallest first. Integer.compare avoids the overflow that a
 * subtraction could hit.
 */
package com.melsaro.bo;

import java.util.Comparator;

class StatementDetailStakeComparator implements Comparator{
	public int compareByStake(final StatementDetail c1, final StatementDetail c2) {
		return Integer.compare(c1.stake, c2.stake);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByStake((StatementDetail) o1, (StatementDetail)o2);
	}
}
