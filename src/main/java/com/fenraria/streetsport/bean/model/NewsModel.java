/*
 * Holds one news item as parsed from a server reply. Every field starts empty or false, so a reply
 * that omits a key reads back as empty text rather than null. Only getters are offered.
 */
package com.fenraria.streetsport.bean.model;

/**
 * One news item: its page (news_html5_url) and share address are relative to the picture address.
 */
public class NewsModel {
	String news_id = "";
	String news_title = "";
	String news_thumb = "";
	String news_desc = "";
	String news_share_url = "";
	String news_html5_url = "";
	boolean is_collected = false;

	public String getNews_id() {
		return news_id;
	}

	public String getNews_title() {
		return news_title;
	}

	public String getNews_thumb() {
		return news_thumb;
	}

	public String getNews_desc() {
		return news_desc;
	}

	public String getNews_share_url() {
		return news_share_url;
	}

	public String getNews_html5_url() {
		return news_html5_url;
	}

	public boolean isIs_collected() {
		return is_collected;
	}
}
