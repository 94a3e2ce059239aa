/*
 * Does not extend CommonCondition, so it carries no token or member id, only phone and password,
 * each "" until set.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * Body of the phone and password login request. Both values are sent as entered; nothing here
 * checks them.
 */
public class LoginCondition {
	String phone = "";

	String password = "";

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
