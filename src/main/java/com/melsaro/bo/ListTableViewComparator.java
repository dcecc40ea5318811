/*
 * Orders ListTable rows by view, smallest first. The raw compare casts both arguments, so other
 * types throw ClassCastException.
 */
package com.melsaro.bo;

import java.util.Comparator;

class ListTableViewComparator implements Comparator{
	public int compareByView(final ListTable c1, final ListTable c2) {
		return Integer.compare(c1.view, c2.view);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByView((ListTable) o1, (ListTable)o2);
	}
}
