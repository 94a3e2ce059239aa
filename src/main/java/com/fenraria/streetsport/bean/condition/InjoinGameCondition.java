/*
 * Carries three ids, competition_ct_id, competition_id and team_id, beside the inherited
 * CommonCondition fields; each starts as an empty string, so a missing value reads as "" rather
 * than null.
 */
package com.fenraria.streetsport.bean.condition;

public class InjoinGameCondition extends CommonCondition{
	
	String competition_ct_id = "";
	String competition_id = "";
	/**
	 * team_id is declared last but its accessors come first; field order has no effect on
	 * behaviour.
	 */
	String team_id = "";
	
	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getCompetition_ct_id() {
		return competition_ct_id;
	}

	public void setCompetition_ct_id(String competition_ct_id) {
		this.competition_ct_id = competition_ct_id;
	}

	public String getCompetition_id() {
		return competition_id;
	}

	public void setCompetition_id(String competition_id) {
		this.competition_id = competition_id;
	}

}
