/*
 * Read-only tab data: nav_id is the value NewsCondition.setNav_id takes for that tab's news.
 */
package com.fenraria.streetsport.bean.model;

/**
 * A news category, one tab of the news page.
 */
public class NewaNavModel {
	String nav_id = "";
	String nav_name = "";

	public String getNav_id() {
		return nav_id;
	}

	public String getNav_name() {
		return nav_name;
	}
}
