/*
 * Adds only team_id to the token and member id of CommonCondition.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * Asks to challenge a team (apply_team_challenge): the team to challenge.
 */
public class ChallengeCondition extends CommonCondition {

	String team_id = "";

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
}
