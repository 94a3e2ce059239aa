/*
 * Read-only member id, name and avatar for a chat group member, each "" unless filled.
 */
package com.fenraria.streetsport.bean.model;

/**
 * One member of a chat group.
 */
public class EaseUserModel {
	String member_id = "";

	String member_name = "";

	String member_face = "";

	public String getMember_id() {
		return member_id;
	}

	public String getMember_name() {
		return member_name;
	}

	public String getMember_face() {
		return member_face;
	}
}
