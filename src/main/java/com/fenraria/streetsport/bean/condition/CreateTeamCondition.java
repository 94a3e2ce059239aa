/*
 * Request body that describes a team, with its name, logo, location split into province, city,
 * district and address, court type, type id, photos and notice. It also carries a team_id that
 * defaults to "". Every scalar is a String, so ids and type codes are sent as text. The inherited
 * token fields come from CommonCondition.
 */
package com.fenraria.streetsport.bean.condition;

import java.util.ArrayList;
import java.util.List;

public class CreateTeamCondition extends CommonCondition {
	String team_name="";
	/**
	 * The logo is a single string, while the photos below are a list.
	 */
	String team_logo="";
	/**
	 * The location is kept as four separate text fields rather than one combined address.
	 */
	String team_province="";
	String team_city="";
	String team_district="";
	String team_address="";
	String team_court_type="";
	String team_type_id="";
	/**
	 * Starts empty; setTeam_photo replaces the list rather than merging into it.
	 */
	List<String> team_photo=new ArrayList<>();
	/**
	 * Defaults to ""; nothing in this class requires it to be set.
	 */
	String team_id="";
	String team_notice="";

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public String getTeam_logo() {
		return team_logo;
	}

	public void setTeam_logo(String team_logo) {
		this.team_logo = team_logo;
	}

	public String getTeam_province() {
		return team_province;
	}

	public void setTeam_province(String team_province) {
		this.team_province = team_province;
	}

	public String getTeam_city() {
		return team_city;
	}

	public void setTeam_city(String team_city) {
		this.team_city = team_city;
	}

	public String getTeam_district() {
		return team_district;
	}

	public void setTeam_district(String team_district) {
		this.team_district = team_district;
	}

	public String getTeam_address() {
		return team_address;
	}

	public void setTeam_address(String team_address) {
		this.team_address = team_address;
	}

	public String getTeam_court_type() {
		return team_court_type;
	}

	public void setTeam_court_type(String team_court_type) {
		this.team_court_type = team_court_type;
	}

	public String getTeam_type_id() {
		return team_type_id;
	}

	public void setTeam_type_id(String team_type_id) {
		this.team_type_id = team_type_id;
	}

	public List<String> getTeam_photo() {
		return team_photo;
	}

	public void setTeam_photo(List<String> team_photo) {
		this.team_photo = team_photo;
	}

	public String getTeam_notice() {
		return team_notice;
	}

	public void setTeam_notice(String team_notice) {
		this.team_notice = team_notice;
	}
}
