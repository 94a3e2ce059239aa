/*
 * Holds one team member's profile and membership details as nine string fields behind plain
 * getters and setters. Every field starts empty.
 */
package com.fenraria.streetsport.bean.model;

public class TeamMemberInfo {
	 String member_id = "";
	 String member_name = "";
	 String member_face = "";
	 /**
	  * The raw role value and its display text in tm_role_name are separate fields set on their
	  * own, so changing one leaves the other as it was.
	  */
	 String tm_role = "";
	 /**
	  * The join time is kept as text exactly as set; no method parses or formats it.
	  */
	 String tm_addtime = "";
	 String tm_role_name = "";
	 String member_group_name = "";
	 /**
	  * These profile fields are plain text; nothing maps or validates their values.
	  */
	 String member_sex = "";
	 String member_love = "";
	
	
	 public String getMember_group_name() {
		return member_group_name;
	}
	public void setMember_group_name(String member_group_name) {
		this.member_group_name = member_group_name;
	}
	public String getMember_sex() {
		return member_sex;
	}
	public void setMember_sex(String member_sex) {
		this.member_sex = member_sex;
	}
	public String getMember_love() {
		return member_love;
	}
	public void setMember_love(String member_love) {
		this.member_love = member_love;
	}
	public String getTm_role_name() {
		return tm_role_name;
	}
	public void setTm_role_name(String tm_role_name) {
		this.tm_role_name = tm_role_name;
	}
	public String getMember_id() {
		return member_id;
	}
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}
	public String getMember_name() {
		return member_name;
	}
	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}
	public String getMember_face() {
		return member_face;
	}
	public void setMember_face(String member_face) {
		this.member_face = member_face;
	}
	public String getTm_role() {
		return tm_role;
	}
	public void setTm_role(String tm_role) {
		this.tm_role = tm_role;
	}
	public String getTm_addtime() {
		return tm_addtime;
	}
	public void setTm_addtime(String tm_addtime) {
		this.tm_addtime = tm_addtime;
	}
}
