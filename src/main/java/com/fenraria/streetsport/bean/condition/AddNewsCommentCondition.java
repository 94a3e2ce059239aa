/*
 * Request body for posting a comment on a news item. It carries the news id, an nc_id and the
 * comment text, plus the token and member fields inherited from CommonCondition.
 */
package com.fenraria.streetsport.bean.condition;

public class AddNewsCommentCondition extends CommonCondition {

	String news_id="";
	/**
	 * Left as "" unless set; it is kept separate from news_id.
	 */
	String nc_id="";
	String nc_comment_info="";

	public String getNc_id() {
		return nc_id;
	}

	public void setNc_id(String nc_id) {
		this.nc_id = nc_id;
	}

	public String getNews_id() {
		return news_id;
	}

	public String getNc_comment_info() {
		return nc_comment_info;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setNc_comment_info(String nc_comment_info) {
		this.nc_comment_info = nc_comment_info;
	}
}
