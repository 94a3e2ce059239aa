/*
 * Holds one comment on a team as seven string fields plus a list of picture strings, each behind a
 * plain getter and setter. Every string starts empty and the list starts empty.
 */
package com.fenraria.streetsport.bean.model;

import java.util.ArrayList;
import java.util.List;

public class TeamCommentModel {
	String member_id = "";
	String member_name = "";
	String member_face = "";
	String tc_id = "";
	String tc_addtime = "";
	String tc_grade = "";
	String tc_content = "";
	/**
	 * Starts as an empty ArrayList, so callers can iterate or add without a null check until
	 * setTc_picture replaces it. A null passed there is stored as is.
	 */
	List<String> tc_picture = new ArrayList<String>();

	

	/**
	 * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
	 * object.
	 */
	public List<String> getTc_picture() {
		return tc_picture;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through getTc_picture.
	 */
	public void setTc_picture(List<String> tc_picture) {
		this.tc_picture = tc_picture;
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

	public String getTc_id() {
		return tc_id;
	}

	public void setTc_id(String tc_id) {
		this.tc_id = tc_id;
	}

	public String getTc_addtime() {
		return tc_addtime;
	}

	public void setTc_addtime(String tc_addtime) {
		this.tc_addtime = tc_addtime;
	}

	public String getTc_grade() {
		return tc_grade;
	}

	public void setTc_grade(String tc_grade) {
		this.tc_grade = tc_grade;
	}

	public String getTc_content() {
		return tc_content;
	}

	public void setTc_content(String tc_content) {
		this.tc_content = tc_content;
	}
}
