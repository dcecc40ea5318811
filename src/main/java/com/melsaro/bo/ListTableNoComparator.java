/*
 * Orders ListTable rows by no, smallest first. The raw compare casts both arguments, so other
 * types throw ClassCastException.
 */
package com.melsaro.bo;

import java.util.Comparator;

class ListTableNoComparator implements Comparator{
	public int compareByNo(final ListTable c1, final ListTable c2) {
		return Integer.compare(c1.no, c2.no);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByNo((ListTable) o1, (ListTable)o2);
	}
}
