/*
 * Holds one member photo entry: its id, the owning member's id and the image reference, each a
 * String defaulting to "".
 */
package com.fenraria.streetsport.bean.model;

public class MemberPhotoModel {
	String mp_id = ""; // string 图片ID
	/**
	 * MemberModel holds a list of these, but nothing here checks this id against that member's
	 * member_id.
	 */
	String mp_member_id = ""; // string 会员ID
	String mp_photo = ""; // string 图片地址

	public String getMp_member_id() {
		return mp_member_id;
	}

	public void setMp_member_id(String mp_member_id) {
		this.mp_member_id = mp_member_id;
	}

	public String getMp_id() {
		return mp_id;
	}

	public void setMp_id(String mp_id) {
		this.mp_id = mp_id;
	}

	public String getMp_photo() {
		return mp_photo;
	}

	public void setMp_photo(String mp_photo) {
		this.mp_photo = mp_photo;
	}

}
