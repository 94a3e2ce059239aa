/*
 * Carries a member's longitude and latitude as strings beside the inherited CommonCondition
 * fields.
 */
package com.fenraria.streetsport.bean.condition;

public class MemberLocationCondition extends CommonCondition{

	/**
	 * Coordinates are kept as text with no parsing or range check here, so any string, including
	 * an empty one, is accepted.
	 */
	String member_longitude = "";

	String member_latitude = "";

	public String getMember_longitude() {
		return member_longitude;
	}

	public void setMember_longitude(String member_longitude) {
		this.member_longitude = member_longitude;
	}

	public String getMember_latitude() {
		return member_latitude;
	}

	public void setMember_latitude(String member_latitude) {
		this.member_latitude = member_latitude;
	}
	
	
}
