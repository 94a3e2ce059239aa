/*
 * Carries three String identifiers with getters, setters and a toString that joins them.
 */
package com.fenraria.streetsport.bean.model;

public class JsModel {

	String news_id = "";
	String nc_id = "";
	String type = "";

	public String getNews_id() {
		return news_id;
	}

	public String getNc_id() {
		return nc_id;
	}

	public String getType() {
		return type;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setNc_id(String nc_id) {
		this.nc_id = nc_id;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Concatenates with no separator, so news_id "1", nc_id "23" and news_id "12", nc_id "3"
		// both give "123" when type is "". The result cannot be split back into its fields.
		return news_id + nc_id + type;
	}
}
