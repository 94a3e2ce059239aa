/*
 * Holds one court schedule entry as five string fields. Each field has a plain getter and setter
 * that store and return the value without checks or conversion.
 */
package com.fenraria.streetsport.bean.model;

public class StadiumScheduleModel {
	/**
	 * Every field starts as an empty string, so a getter called before its setter returns ""
	 * rather than null. A setter given null stores null.
	 */
	String cs_id = "";
	String cs_court_id = "";
	String cs_monthday = "";
	String cs_weekday = "";
	String cs_bookable = "";

	public String getCs_id() {
		return cs_id;
	}

	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}

	public String getCs_court_id() {
		return cs_court_id;
	}

	public void setCs_court_id(String cs_court_id) {
		this.cs_court_id = cs_court_id;
	}

	public String getCs_monthday() {
		return cs_monthday;
	}

	public void setCs_monthday(String cs_monthday) {
		this.cs_monthday = cs_monthday;
	}

	public String getCs_weekday() {
		return cs_weekday;
	}

	public void setCs_weekday(String cs_weekday) {
		this.cs_weekday = cs_weekday;
	}

	public String getCs_bookable() {
		return cs_bookable;
	}

	public void setCs_bookable(String cs_bookable) {
		this.cs_bookable = cs_bookable;
	}
}
