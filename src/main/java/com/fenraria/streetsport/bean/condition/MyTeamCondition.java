/*
 * Extends CommonCondition with paging (page, pageSize) and filters (order_type, role_id,
 * team_court_type). Numbers are passed as text, so the first page is "1".
 */
package com.fenraria.streetsport.bean.condition;

/**
 * A page of my teams or my orders. Every field is sent as a string; empty ones leave that filter
 * off.
 */
public class MyTeamCondition extends CommonCondition {

	String page = "";

	/**
	 * Starts as "", like every field here, until its setter runs.
	 */
	String pageSize = "";

	String order_type = "";

	String role_id = "";

	String team_court_type = "";

	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}

	public void setTeam_court_type(String team_court_type) {
		this.team_court_type = team_court_type;
	}
}
