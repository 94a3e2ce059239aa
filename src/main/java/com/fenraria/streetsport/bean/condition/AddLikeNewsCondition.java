/*
 * Request body for liking a news item or a news comment. Both ids default to empty strings rather
 * than null.
 */
package com.fenraria.streetsport.bean.condition;

public class AddLikeNewsCondition extends CommonCondition {
	String news_id="";
	String nc_id="";

	public String getNews_id() {
		return news_id;
	}

	public String getNc_id() {
		return nc_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setNc_id(String nc_id) {
		this.nc_id = nc_id;
	}
}
