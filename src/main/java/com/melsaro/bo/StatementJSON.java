/*
 * Holds one gamble record: an id, a date, a win/lose amount and a username. All four are strings,
 * null until set, and can be reached directly or through the accessors. Nothing is parsed or
 * checked here, so win_lose stays text.
 */
package com.melsaro.bo;

public class StatementJSON {

	public String gamble_id;
	public String gamble_date;
	public String win_lose;
	public String username;
	
	public String getGamble_date() {
		return gamble_date;
	}
	public String getGamble_id() {
		return gamble_id;
	}
	public String getUsername() {
		return username;
	}
	public String getWin_lose() {
		return win_lose;
	}
	public void setGamble_date(String gamble_date) {
		this.gamble_date = gamble_date;
	}
	public void setGamble_id(String gamble_id) {
		this.gamble_id = gamble_id;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setWin_lose(String win_lose) {
		this.win_lose = win_lose;
	}
}
