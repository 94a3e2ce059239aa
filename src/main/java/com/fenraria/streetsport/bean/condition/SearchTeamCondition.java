/*
 * Extends CommonCondition with six text filters. Unlike the int pages in other bodies, the page is
 * a string, so page two is "2".
 */
package com.fenraria.streetsport.bean.condition;

/**
 * A team search or ranking (team_search): keyword, city, order, court type, team type and the
 * page, each sent as a string; empty ones leave that filter off.
 */
public class SearchTeamCondition extends CommonCondition {

	String keyword = "";

	String city = "";

	String team_order = "";

	String court_type = "";

	String team_type = "";

	/**
	 * Starts as "" rather than "1"; set it to ask for a given page.
	 */
	String page = "";

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setTeam_order(String team_order) {
		this.team_order = team_order;
	}

	public void setCourt_type(String court_type) {
		this.court_type = court_type;
	}

	public void setTeam_type(String team_type) {
		this.team_type = team_type;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
