/*
 * Shared by two requests and separate from CommonCondition, so it sends no token; every field
 * starts as "" until set.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * Body of the register and reset password requests. member_sex is "1" or "0" when registering and
 * stays empty when resetting a password.
 */
public class RegisterCondition {
	String phone = "";

	String password = "";

	String member_sex = "";

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setMember_sex(String member_sex) {
		this.member_sex = member_sex;
	}
}
