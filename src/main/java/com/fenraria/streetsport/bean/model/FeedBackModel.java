/*
 * Carries its own member_id and token rather than extending CommonCondition; all three fields
 * start as "" and have setters only.
 */
package com.fenraria.streetsport.bean.model;

/**
 * The feedback body: the text, the member and the login token.
 */
public class FeedBackModel {
	String feedback_info = "";
	String member_id = "";
	String token = "";

	public void setFeedback_info(String feedback_info) {
		this.feedback_info = feedback_info;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
