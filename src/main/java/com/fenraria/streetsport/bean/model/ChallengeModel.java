/*
 * Read-only here: every field starts as "" and has only a getter.
 */
package com.fenraria.streetsport.bean.model;

/**
 * A row of my challenges (challenge_lists): the two teams, the time and the status text.
 */
public class ChallengeModel {
	String challenge_id = "";
	String challenge_auto_team_name = "";
	String challenge_auto_team_logo = "";
	String challenge_pasv_team_name = "";
	String challenge_pasv_team_logo = "";
	/**
	 * The time comes as display text; nothing here parses it.
	 */
	String challenge_time_ing = "";
	/**
	 * The status is already text, and no status code is held here to branch on.
	 */
	String challenge_status_str = "";

	public String getChallenge_id() {
		return challenge_id;
	}

	public String getChallenge_auto_team_name() {
		return challenge_auto_team_name;
	}

	public String getChallenge_auto_team_logo() {
		return challenge_auto_team_logo;
	}

	public String getChallenge_pasv_team_name() {
		return challenge_pasv_team_name;
	}

	public String getChallenge_pasv_team_logo() {
		return challenge_pasv_team_logo;
	}

	public String getChallenge_time_ing() {
		return challenge_time_ing;
	}

	public String getChallenge_status_str() {
		return challenge_status_str;
	}
}
