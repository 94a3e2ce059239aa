/*
 * Holds a team's summary as ten string fields with plain getters and setters. All start empty, and
 * none is checked or derived from another.
 */
package com.fenraria.streetsport.bean.model;

public class TeamModel {
	String team_id = "";
	String team_name = "";
	String team_logo = "";
	/**
	 * There are three separate court type fields: this one plus team_court_type_id and
	 * team_court_type_name below. Nothing keeps them in agreement, so a caller updating one must
	 * update the others.
	 */
	String team_court_type = "";
	String team_tl_id = "";
	String team_type="";
	String tm_role="";
	String team_court_type_id="";
	String team_court_type_name="";
	/**
	 * Empty by default; the getter returns it unchanged, so a caller must treat "" as a possible
	 * value.
	 */
	String team_wechat_group_id="";
	

	
	public String getTeam_wechat_group_id() {
		return team_wechat_group_id;
	}

	public void setTeam_wechat_group_id(String team_wechat_group_id) {
		this.team_wechat_group_id = team_wechat_group_id;
	}

	public String getTeam_court_type_id() {
		return team_court_type_id;
	}

	public void setTeam_court_type_id(String team_court_type_id) {
		this.team_court_type_id = team_court_type_id;
	}

	public String getTeam_court_type_name() {
		return team_court_type_name;
	}

	public void setTeam_court_type_name(String team_court_type_name) {
		this.team_court_type_name = team_court_type_name;
	}

	public String getTm_role() {
		return tm_role;
	}

	public void setTm_role(String tm_role) {
		this.tm_role = tm_role;
	}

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

	public String getTeam_court_type() {
		return team_court_type;
	}

	public void setTeam_court_type(String team_court_type) {
		this.team_court_type = team_court_type;
	}

	public String getTeam_tl_id() {
		return team_tl_id;
	}

	public void setTeam_tl_id(String team_tl_id) {
		this.team_tl_id = team_tl_id;
	}

	public String getTeam_type() {
		return team_type;
	}

	public void setTeam_type(String team_type) {
		this.team_type = team_type;
	}

}
