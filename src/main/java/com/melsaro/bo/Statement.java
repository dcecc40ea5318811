/*
 * Holds one statement line as a date string and a total string, both null until set.
 */
package com.melsaro.bo;

public class Statement{
	
	private String Date;
	private String Total;
	
	public String getDate() {
		return Date;
	}
	public String getTotal() {
		return Total;
	}
	
	public void setDate(String date) {
		Date = date;
	}
	public void setTotal(String total) {
		Total = total;
	}
	
}
