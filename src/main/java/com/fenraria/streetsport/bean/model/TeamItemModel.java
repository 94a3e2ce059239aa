/*
 * Holds the summary of one team in a list as eight string fields with plain getters and setters.
 * Every field starts empty, and no method checks, parses or derives a value.
 */
package com.fenraria.streetsport.bean.model;

public class TeamItemModel {
	String team_id = "";
	String team_name = "";
	String team_logo = "";
	String team_integral = "";
	/**
	 * The bout counts are text and empty by default. Code that adds or compares them must parse
	 * each one and deal with "" first.
	 */
	String team_bout_win = "";
	String team_bout_flat = "";
	String team_bout_lose = "";
	/**
	 * Stored as given rather than computed from the bout counts here. A caller that changes those
	 * counts must also set this field if the two are to agree.
	 */
	String team_winning_probability = "";
	
	
	public String getTeam_winning_probability() {
		return team_winning_probability;
	}
	public void setTeam_winning_probability(String team_winning_probability) {
		this.team_winning_probability = team_winning_probability;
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
	public String getTeam_integral() {
		return team_integral;
	}
	public void setTeam_integral(String team_integral) {
		this.team_integral = team_integral;
	}
	public String getTeam_bout_win() {
		return team_bout_win;
	}
	public void setTeam_bout_win(String team_bout_win) {
		this.team_bout_win = team_bout_win;
	}
	public String getTeam_bout_flat() {
		return team_bout_flat;
	}
	public void setTeam_bout_flat(String team_bout_flat) {
		this.team_bout_flat = team_bout_flat;
	}
	public String getTeam_bout_lose() {
		return team_bout_lose;
	}
	public void setTeam_bout_lose(String team_bout_lose) {
		this.team_bout_lose = team_bout_lose;
	}
	
	
}
