/*
 * Holds one age option's title, which can be read but has no setter here.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * One age choice of the project form (create_project_condition's project_age).
 */
public class AgeLimint {
	String title = "";

	public String getTitle() {
		return title;
	}
}
