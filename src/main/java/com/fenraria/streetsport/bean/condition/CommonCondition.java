/*
 * Base of the request bodies: subclasses add their own fields beside token and member_id, which
 * start as "" until set.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * The body that most requests start from: the saved login token and member id.
 */
public class CommonCondition {
	String token = "";

	String member_id = "";

	public void setToken(String token) {
		this.token = token;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
}
