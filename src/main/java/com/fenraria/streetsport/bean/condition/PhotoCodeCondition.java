/*
 * Does not extend CommonCondition, so it carries no token or member id.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * Body of a phone code request: only the phone number the code is sent to.
 */
public class PhotoCodeCondition {
	String phone = "";

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
