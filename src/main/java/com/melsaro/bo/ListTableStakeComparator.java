/*
 * Orders ListTable rows by stake, smallest first. The raw compare casts both arguments, so other
 * types throw ClassCastException.
 */
package com.melsaro.bo;

import java.util.Comparator;

class ListTableStakeComparator implements Comparator{
	public int compareByStake(final ListTable c1, final ListTable c2) {
		return Integer.compare(c1.stake, c2.stake);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByStake((ListTable) o1, (ListTable)o2);
	}
}
