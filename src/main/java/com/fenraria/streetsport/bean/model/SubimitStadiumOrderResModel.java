/*
 * Carries the result of a court order as five string fields. The matching getters and setters
 * store and return each value unchanged.
 */
package com.fenraria.streetsport.bean.model;

public class SubimitStadiumOrderResModel {
	/**
	 * Fields default to empty strings, so reading an unset field yields "". It can only be null if
	 * a setter was handed null.
	 */
	String court_id = "";
	String court_address = "";
	String court_name = "";
	String court_order_id = "";
	/**
	 * Kept as text exactly as set; nothing in this class parses or formats it.
	 */
	String court_order_time_str = "";
	public String getCourt_id() {
		return court_id;
	}
	public void setCourt_id(String court_id) {
		this.court_id = court_id;
	}
	public String getCourt_address() {
		return court_address;
	}
	public void setCourt_address(String court_address) {
		this.court_address = court_address;
	}
	public String getCourt_name() {
		return court_name;
	}
	public void setCourt_name(String court_name) {
		this.court_name = court_name;
	}
	public String getCourt_order_id() {
		return court_order_id;
	}
	public void setCourt_order_id(String court_order_id) {
		this.court_order_id = court_order_id;
	}
	public String getCourt_order_time_str() {
		return court_order_time_str;
	}
	public void setCourt_order_time_str(String court_order_time_str) {
		this.court_order_time_str = court_order_time_str;
	}
	
	

}
