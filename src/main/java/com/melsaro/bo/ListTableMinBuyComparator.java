/*
 * Orders ListTable rows by minbuy, smallest first. The raw compare casts both arguments, so other
 * types throw ClassCastException.
 */
package com.melsaro.bo;

import java.util.Comparator;

class ListTableMinBuyComparator implements Comparator{
	public int compareByMinBuy(final ListTable c1, final ListTable c2) {
		return Integer.compare(c1.minbuy, c2.minbuy);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByMinBuy((ListTable) o1, (ListTable)o2);
	}
}
