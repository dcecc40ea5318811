/*
 * Holds a user's int id with a name and a balance, both kept as strings and null until set. The
 * balance is never parsed here.
 */
package com.melsaro.bo;

public class UserLobby{
	
	private int Id;
	private String Name;
	private String Balance;
	
	
	
	public String getBalance() {
		return Balance;
	}

	public int getId() {
		return Id;
	}
	
	public String getName() {
		return Name;
	}
	
	public void setBalance(String balance) {
		Balance = balance;
	}
	public void setId(int id) {
		Id = id;
	}
	
	public void setName(String name) {
		Name = name;
	}
}
