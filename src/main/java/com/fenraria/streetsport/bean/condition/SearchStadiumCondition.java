/*
 * Extends the login fields with search filters and the member's position, all as text starting as
 * "".
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 按条件搜索球场: keyword, city (without its trailing 市), court type and order; empty ones leave
 * that filter off.
 */
public class SearchStadiumCondition extends CommonCondition {

	String keyword = "";

	String city = "";

	/**
	 * Latitude and longitude are sent as text; if left as "", they are sent empty.
	 */
	String member_latitude = "";

	String member_longitude = "";

	String court_type = "";

	String court_order = "";

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Expects the city already stripped of 市; nothing here strips it.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	public void setMember_latitude(String member_latitude) {
		this.member_latitude = member_latitude;
	}

	public void setMember_longitude(String member_longitude) {
		this.member_longitude = member_longitude;
	}

	public void setCourt_type(String court_type) {
		this.court_type = court_type;
	}

	public void setCourt_order(String court_order) {
		this.court_order = court_order;
	}
}
