/*
 * Adds the court type id, an int page starting at 1, and the member's latitude and longitude as
 * text to the login fields.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 场馆类型里面的场地列表: one page of the courts of a type, nearest first from the member's
 * position.
 */
public class StadiumLisCondition extends CommonCondition {

	String court_type_id = "";

	int page = 1;

	/**
	 * Coordinates start as "" and are sent as given.
	 */
	String member_latitude = "";

	String member_longitude = "";

	public void setCourt_type_id(String court_type_id) {
		this.court_type_id = court_type_id;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setMember_latitude(String member_latitude) {
		this.member_latitude = member_latitude;
	}

	public void setMember_longitude(String member_longitude) {
		this.member_longitude = member_longitude;
	}
}
