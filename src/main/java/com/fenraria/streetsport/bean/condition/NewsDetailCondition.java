/*
 * Carries one news_id beside the inherited CommonCondition fields; it is empty until set.
 */
package com.fenraria.streetsport.bean.condition;

public class NewsDetailCondition extends CommonCondition{
	String news_id = "";

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
	
	
}
