/*
 * Carries every editable profile field plus member_id and token, all as text except the photo
 * list. Fields have setters only and start as "" or an empty list, so any field the caller skips
 * is sent empty rather than null.
 */
package com.fenraria.streetsport.bean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile edit body: the member's fields as the profile screen sends them.
 */
public class EditMemberModel {
	String member_id = "";
	String token = "";
	String member_name = "";
	/**
	 * Height, weight and age are text, so the caller formats them; nothing here checks that they
	 * are numbers.
	 */
	String member_height = "";
	String member_weight = "";
	String member_age = "";
	String member_info = "";
	String member_love = "";
	String member_sex = "";
	String member_province = "";
	String member_city = "";
	String member_district = "";
	/**
	 * Starts empty, and setMember_photo swaps in the caller's list by reference, so later changes
	 * to that list show here.
	 */
	List<String> member_photo = new ArrayList<String>();

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public void setMember_height(String member_height) {
		this.member_height = member_height;
	}

	public void setMember_weight(String member_weight) {
		this.member_weight = member_weight;
	}

	public void setMember_age(String member_age) {
		this.member_age = member_age;
	}

	public void setMember_info(String member_info) {
		this.member_info = member_info;
	}

	public void setMember_love(String member_love) {
		this.member_love = member_love;
	}

	public void setMember_sex(String member_sex) {
		this.member_sex = member_sex;
	}

	public void setMember_province(String member_province) {
		this.member_province = member_province;
	}

	public void setMember_city(String member_city) {
		this.member_city = member_city;
	}

	public void setMember_district(String member_district) {
		this.member_district = member_district;
	}

	public void setMember_photo(List<String> member_photo) {
		this.member_photo = member_photo;
	}
}
