/*
 * Describes one challenge between two teams. Each side has its own id, name, logo and score
 * string; one side's fields are marked auto and the other side's pasv. Every field starts empty,
 * and each getter and setter simply stores or returns the value. Nothing keeps a side's id, name
 * and logo consistent, and nothing checks that a score is numeric.
 */
package com.fenraria.streetsport.bean.model;

public class TeamMatch {
	String challenge_id = "";
	String challenge_auto_team_id = "";
	String challenge_auto_team_name = "";
	String challenge_pasv_team_id = "";
	String challenge_pasv_team_name = "";
	/**
	 * Scores are strings, so an unset score reads "" rather than "0". A caller comparing or adding
	 * them must parse them and handle the empty default first.
	 */
	String challenge_score_auto = "";
	String challenge_score_pasv = "";
	/**
	 * The logo fields mirror the auto and pasv id, name and score fields above. Swapping the two
	 * sides means swapping every one of those pairs, since no method here does it.
	 */
	String challenge_auto_team_logo = "";
	String challenge_pasv_team_logo = "";
	

	public String getChallenge_auto_team_logo() {
		return challenge_auto_team_logo;
	}

	public void setChallenge_auto_team_logo(String challenge_auto_team_logo) {
		this.challenge_auto_team_logo = challenge_auto_team_logo;
	}

	public String getChallenge_pasv_team_logo() {
		return challenge_pasv_team_logo;
	}

	public void setChallenge_pasv_team_logo(String challenge_pasv_team_logo) {
		this.challenge_pasv_team_logo = challenge_pasv_team_logo;
	}

	public String getChallenge_id() {
		return challenge_id;
	}

	public void setChallenge_id(String challenge_id) {
		this.challenge_id = challenge_id;
	}

	public String getChallenge_auto_team_id() {
		return challenge_auto_team_id;
	}

	public void setChallenge_auto_team_id(String challenge_auto_team_id) {
		this.challenge_auto_team_id = challenge_auto_team_id;
	}

	public String getChallenge_auto_team_name() {
		return challenge_auto_team_name;
	}

	public void setChallenge_auto_team_name(String challenge_auto_team_name) {
		this.challenge_auto_team_name = challenge_auto_team_name;
	}

	public String getChallenge_pasv_team_id() {
		return challenge_pasv_team_id;
	}

	public void setChallenge_pasv_team_id(String challenge_pasv_team_id) {
		this.challenge_pasv_team_id = challenge_pasv_team_id;
	}

	public String getChallenge_pasv_team_name() {
		return challenge_pasv_team_name;
	}

	public void setChallenge_pasv_team_name(String challenge_pasv_team_name) {
		this.challenge_pasv_team_name = challenge_pasv_team_name;
	}

	public String getChallenge_score_auto() {
		return challenge_score_auto;
	}

	public void setChallenge_score_auto(String challenge_score_auto) {
		this.challenge_score_auto = challenge_score_auto;
	}

	public String getChallenge_score_pasv() {
		return challenge_score_pasv;
	}

	public void setChallenge_score_pasv(String challenge_score_pasv) {
		this.challenge_score_pasv = challenge_score_pasv;
	}

}
