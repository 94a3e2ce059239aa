/*
 * Holds one navigation entry as four string fields with plain getters and setters. Each field
 * starts empty and is returned exactly as set.
 */
package com.fenraria.streetsport.bean.model;

public class TeamNavModel {
	/**
	 * An empty default means a getter never returns null unless a setter was given null.
	 */
	String team_nav_id = "";
	String team_nav_name = "";
	String team_nav_mark = "";
	String team_nav_thumb = "";

	public String getTeam_nav_id() {
		return team_nav_id;
	}

	public void setTeam_nav_id(String team_nav_id) {
		this.team_nav_id = team_nav_id;
	}

	public String getTeam_nav_name() {
		return team_nav_name;
	}

	public void setTeam_nav_name(String team_nav_name) {
		this.team_nav_name = team_nav_name;
	}

	public String getTeam_nav_mark() {
		return team_nav_mark;
	}

	public void setTeam_nav_mark(String team_nav_mark) {
		this.team_nav_mark = team_nav_mark;
	}

	public String getTeam_nav_thumb() {
		return team_nav_thumb;
	}

	public void setTeam_nav_thumb(String team_nav_thumb) {
		this.team_nav_thumb = team_nav_thumb;
	}

}
