/*
 * Carries a player's full name and balance, both as strings that start out empty, through public
 * fields or accessors.
 */
package com.melsaro.bo;

public class JackPotJSON {

	public String fullname = "";
	public String balance = "";

	public String getBalance() {
		return balance;
	}

	public String getFullname() {
		return fullname;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

}
