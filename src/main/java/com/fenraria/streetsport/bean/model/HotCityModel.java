/*
 * Holds one hot-city entry as four String fields with plain getters and setters. Every field
 * starts as "", so a new instance returns empty strings, not null.
 */
package com.fenraria.streetsport.bean.model;

public class HotCityModel {

	String ht_id = "";
	String ht_city_name = "";// 城市名
	/**
	 * Kept as a String, so sorting on it compares text: "10" sorts before "9" unless the caller
	 * parses it first.
	 */
	String ht_order = ""; // 排序
	String ht_status = ""; // 状态

	public String getHt_id() {
		return ht_id;
	}

	public void setHt_id(String ht_id) {
		this.ht_id = ht_id;
	}

	public String getHt_city_name() {
		return ht_city_name;
	}

	public void setHt_city_name(String ht_city_name) {
		this.ht_city_name = ht_city_name;
	}

	public String getHt_order() {
		return ht_order;
	}

	public void setHt_order(String ht_order) {
		this.ht_order = ht_order;
	}

	public String getHt_status() {
		return ht_status;
	}

	public void setHt_status(String ht_status) {
		this.ht_status = ht_status;
	}

}
