package com.melsaro.bo;

import java.util.Comparator;

/**
 * The natural order is by no, smaller first, the same as byNo. Every comparator here sorts
 * ascending.
 */
public class ListTable implements Comparable<ListTable> {

	public static final Comparator<ListTable> byNo = new ListTableNoComparator();
	public static final Comparator<ListTable> byStake = new ListTableStakeComparator();
	public static final Comparator<ListTable> byMinBuy = new ListTableMinBuyComparator();
	public static final Comparator<ListTable> byView = new ListTableViewComparator();
	public static final Comparator<ListTable> byPlayer = new ListTablePlayerComparator();
	public static final Comparator<ListTable> byMax = new ListTableMaxComparator();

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
