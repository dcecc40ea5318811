/*
 * Orders StatementDetail rows by commission through Double.compare, which also gives NaN and -0.0
 * a fixed place.
 */
package com.melsaro.bo;

import java.util.Comparator;

class StatementDetailComComparator implements Comparator{
	public int compareByCom(final StatementDetail c1, final StatementDetail c2) {
		return Double.compare(c1.com, c2.com);
	}
	@Override
	public int compare(Object o1, Object o2) {
		return compareByCom((StatementDetail) o1, (StatementDetail)o2);
	}
}
