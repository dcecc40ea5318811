/*
 * Holds an int index with a name and a balance, both strings and null until set. The balance is
 * kept as text, with no arithmetic here.
 */
package com.melsaro.bo;

public class UserJackPot {

	private int Index;
	private String Name;
	private String Balance;

	public String getBalance() {
		return Balance;
	}

	public int getIndex() {
		return Index;
	}

	public String getName() {
		return Name;
	}

	public void setBalance(String balance) {
		Balance = balance;
	}

	public void setIndex(int index) {
		Index = index;
	}

	public void setName(String name) {
		Name = name;
	}
}
