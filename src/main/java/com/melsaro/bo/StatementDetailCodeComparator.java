/*
 * Orders StatementDetail rows by code using String.compareTo, which is case-sensitive
 * lexicographic order. A null code throws NullPointerException.
 */
package com.melsaro.bo;

import java.util.Comparator;

class StatementDetailCodeComparator implements Comparator{
	public int compareByCode(final StatementDetail c1, final StatementDetail c2) {
		return c1.code.compareTo(c2.code);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByCode((StatementDetail) o1, (StatementDetail)o2);
	}
}
