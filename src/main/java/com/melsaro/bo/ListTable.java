package com.melsaro.bo;

import java.util.Comparator;

/**
 * The natural order is by no, smaller first, the same as noDesc. Every comparator here sorts
 * ascending.
 */
public class ListTable implements Comparable<ListTable> {

	public static final Comparator<ListTable> noDesc = new ListTableNoComparator();
	public static final Comparator<ListTable> stakeDesc = new ListTableStakeComparator();
	public static final Comparator<ListTable> minBuyDesc = new ListTableMinBuyComparator();
	public static final Comparator<ListTable> viewDesc = new ListTableViewComparator();
	public static final Comparator<ListTable> playerDesc = new ListTablePlayerComparator();
	public static final Comparator<ListTable> maxDesc = new ListTableMaxComparator();

	public int no;
	public int stake;
	public int minbuy;
	public int view;
	public int player;
	public int max;

	@Override
	public int compareTo(ListTable data) {
		return Integer.compare(this.no, data.no);
	}
}
