/*
 * Holds one competition entry in the user's order list, linking the entry id and add time to a
 * competition and a team. Each is a String with plain accessors.
 */
package com.fenraria.streetsport.bean.model;

public class MyOrderGameModel {

	String comte_id = "";
	String comte_addtime = "";
	/**
	 * The competition id and title, like the team id and name below, are stored side by side.
	 * Setting one never updates the other, so callers set both from the same source.
	 */
	String comte_competition_id = "";
	String comte_competition_title = "";
	String comte_team_id = "";
	String comte_team_name = "";

	public String getComte_id() {
		return comte_id;
	}

	public void setComte_id(String comte_id) {
		this.comte_id = comte_id;
	}

	public String getComte_addtime() {
		return comte_addtime;
	}

	public void setComte_addtime(String comte_addtime) {
		this.comte_addtime = comte_addtime;
	}

	public String getComte_competition_id() {
		return comte_competition_id;
	}

	public void setComte_competition_id(String comte_competition_id) {
		this.comte_competition_id = comte_competition_id;
	}

	public String getComte_competition_title() {
		return comte_competition_title;
	}

	public void setComte_competition_title(String comte_competition_title) {
		this.comte_competition_title = comte_competition_title;
	}

	public String getComte_team_id() {
		return comte_team_id;
	}

	public void setComte_team_id(String comte_team_id) {
		this.comte_team_id = comte_team_id;
	}

	public String getComte_team_name() {
		return comte_team_name;
	}

	public void setComte_team_name(String comte_team_name) {
		this.comte_team_name = comte_team_name;
	}

}
