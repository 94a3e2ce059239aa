/*
 * Read-only level row; the growth and the multiplier are text, so any math must parse them first.
 */
package com.fenraria.streetsport.bean.model;

/**
 * A member level: its name, the growth it needs and its points multiplier.
 */
public class LevelModel {
	String mg_name = "";
	String mg_growth = "";
	String mg_growth_times = "";

	public String getMg_name() {
		return mg_name;
	}

	public String getMg_growth() {
		return mg_growth;
	}

	public String getMg_growth_times() {
		return mg_growth_times;
	}
}
