/*
 * Pairs an id string with an honor string; both start empty and are read and written through plain
 * getters and setters.
 */
package com.fenraria.streetsport.bean.model;

public class TeamHonorInfo {
	String th_id = "";

	String th_honor = "";

	public String getTh_id() {
		return th_id;
	}

	public void setTh_id(String th_id) {
		this.th_id = th_id;
	}

	public String getTh_honor() {
		return th_honor;
	}

	public void setTh_honor(String th_honor) {
		this.th_honor = th_honor;
	}

}
