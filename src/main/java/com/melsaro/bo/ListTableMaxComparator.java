/*
 * Orders ListTable rows by max, smallest first. The raw compare casts both arguments, so other
 * types throw ClassCastException.
 */
package com.melsaro.bo;

import java.util.Comparator;

class ListTableMaxComparator implements Comparator{
	public int compareByMax(final ListTable c1, final ListTable c2) {
		return Integer.compare(c1.max, c2.max);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByMax((ListTable) o1, (ListTable)o2);
	}
}
