/*
 * Holds an id and display name pair. Both default to empty text, never null.
 */
package com.fenraria.streetsport.bean.model;

/**
 * A team type to filter a search by (team_search_condition); its id is sent back as team_type.
 */
public class TeamType {
	String id = "";
	String name = "";

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
