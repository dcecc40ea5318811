/*
 * Orders ListTable rows by player count, smallest first. The raw compare casts both arguments, so
 * other types throw ClassCastException.
 */
package com.melsaro.bo;

import java.util.Comparator;

class ListTablePlayerComparator implements Comparator{
	public int compareByPlayer(final ListTable c1, final ListTable c2) {
		return Integer.compare(c1.player, c2.player);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByPlayer((ListTable) o1, (ListTable)o2);
	}
}
