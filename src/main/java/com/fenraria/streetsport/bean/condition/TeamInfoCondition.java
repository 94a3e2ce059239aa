/*
 * Carries two team ids, team_id and tm_team_id, beside the inherited CommonCondition fields. They
 * are separate strings that start empty, and this class never links them.
 */
package com.fenraria.streetsport.bean.condition;

public class TeamInfoCondition extends CommonCondition{

	String team_id = "";
	
	String tm_team_id = "";

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getTm_team_id() {
		return tm_team_id;
	}

	public void setTm_team_id(String tm_team_id) {
		this.tm_team_id = tm_team_id;
	}
	
}
