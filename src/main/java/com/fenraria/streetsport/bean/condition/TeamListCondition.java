/*
 * Holds team_level_id, team_type_id and page, all strings starting empty, without extending
 * CommonCondition.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 球队列表筛选项
 */
public class TeamListCondition {
	
	String team_level_id = "";

	String team_type_id = "";
	
	/**
	 * page is a String defaulting to empty, unlike the int page that defaults to 1 in
	 * ProjectListCondition, so an unset page reads as "" and a numeric parse of it throws.
	 */
	String page = "";

	public String getTeam_level_id() {
		return team_level_id;
	}

	public void setTeam_level_id(String team_level_id) {
		this.team_level_id = team_level_id;
	}

	public String getTeam_type_id() {
		return team_type_id;
	}

	public void setTeam_type_id(String team_type_id) {
		this.team_type_id = team_type_id;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
	
	

}
