/*
 * Describes one team level as seven string fields with plain getters and setters. Every field
 * starts empty, and none is parsed or checked against another.
 */
package com.fenraria.streetsport.bean.model;

public class TeamLevelModel {
	String team_level_id = "";
	String team_level_name = "";
	String team_level_rule = "";
	/**
	 * Both integral bounds are kept as strings and set independently. Nothing here parses them or
	 * checks that the minimum does not exceed the maximum. A caller comparing a team's integral
	 * against them must parse both and handle the empty default.
	 */
	String team_level_min_integral = "";
	String team_level_max_integral = "";
	/**
	 * Held as text exactly as set, like every other field here.
	 */
	String team_level_thumb = "";
	String team_num = "";

	public String getTeam_level_id() {
		return team_level_id;
	}

	public void setTeam_level_id(String team_level_id) {
		this.team_level_id = team_level_id;
	}

	public String getTeam_level_name() {
		return team_level_name;
	}

	public void setTeam_level_name(String team_level_name) {
		this.team_level_name = team_level_name;
	}

	public String getTeam_level_rule() {
		return team_level_rule;
	}

	public void setTeam_level_rule(String team_level_rule) {
		this.team_level_rule = team_level_rule;
	}

	public String getTeam_level_min_integral() {
		return team_level_min_integral;
	}

	public void setTeam_level_min_integral(String team_level_min_integral) {
		this.team_level_min_integral = team_level_min_integral;
	}

	public String getTeam_level_max_integral() {
		return team_level_max_integral;
	}

	public void setTeam_level_max_integral(String team_level_max_integral) {
		this.team_level_max_integral = team_level_max_integral;
	}

	public String getTeam_level_thumb() {
		return team_level_thumb;
	}

	public void setTeam_level_thumb(String team_level_thumb) {
		this.team_level_thumb = team_level_thumb;
	}

	public String getTeam_num() {
		return team_num;
	}

	public void setTeam_num(String team_num) {
		this.team_num = team_num;
	}

}
