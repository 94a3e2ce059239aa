/*
 * Carries a team_id and a page number and does not extend CommonCondition, so it has no inherited
 * fields.
 */
package com.fenraria.streetsport.bean.condition;

public class GetTeamCommentCondition {
	String team_id = "";

	/**
	 * Page starts at 1 when no value is set.
	 */
	int page = 1;

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
	
	
}
