/*
 * Holds one statement row: an id, a game code, a play time, a win/lose value, a stake and a
 * commission, with a comparator for sorting on each of these except id. The natural order is by
 * id, smallest first. The getters reshape two values: getPlayed_at keeps only the part of
 * played_at after its first 11 characters, and getTotalWL turns win_lose, stake and com into one
 * net amount.
 */
package com.melsaro.bo;

import java.util.Comparator;

public class StatementDetail implements Comparable<StatementDetail>{
	
	public static final Comparator<StatementDetail> byCom = new StatementDetailComComparator ();
	public static final Comparator<StatementDetail> byCode = new StatementDetailCodeComparator ();
	public static final Comparator<StatementDetail> byWinLose = new StatementDetailWinLoseComparator();
	public static final Comparator<StatementDetail> byStake = new StatementDetailStakeComparator ();
	public static final Comparator<StatementDetail> byPlayedAt = new StatementDetailPlayedAtComparator ();
	
	public int id;
	public String code = "";
	public String played_at = "";
	public int win_lose;
	public int stake;
	public double com = 0;
	
	public String getCode() {
		return code;
	}
	public double getCom() {
		return com;
	}

	public String getDisplayStake() {
		return stake+"";
	}

	public String getDisplayWinLose() {
		return win_lose+"";
	}
	public int getId() {
		return id;
	}
	public String getPlayed_at() {
		// played_at must have at least 11 characters, so the empty default throws
		// StringIndexOutOfBoundsException. For an 11-character prefix followed by "13:45:00", it
		// returns "13:45:00".
		return played_at.substring(11,played_at.length());
	}
	
	public int getStake() {
		return stake;
	}
	
	public double getTotalWL(){
		// The commission is always subtracted, whatever its sign. With win_lose 1, stake 50 and
		// com -2.5 this gives 50 - 2.5 = 47.5. With win_lose -1 it gives -52.5.
		return win_lose*stake - Math.abs(com);
	}
	
	public int getWin_lose() {
		return win_lose;
	}

	public void setCode(String code) {
		this.code = code;
	}
	public void setCom(double com) {
		this.com = com;
	}

	public void setId(int id) {
		this.id = id;
	}
	public void setPlayed_at(String played_at) {
		this.played_at = played_at;
	}

	public void setStake(int stake) {
		this.stake = stake;
	}
	public void setWin_lose(int win_lose) {
		this.win_lose = win_lose;
	}
	@Override
	public String toString() {
		return "StatementDetail [id=" + id + ", code=" + code + ", played_at="
				+ played_at + ", win_lose=" + win_lose + ", stake=" + stake
				+ "]";
	}

	@Override
	public int compareTo(StatementDetail data) {
		// Integer.compare avoids the overflow that subtracting two ids could hit.
		return Integer.compare(this.id, data.id);
	}
	
}
