/*
 * Holds one activity listing: text fields, an int status and a collected flag, each with a plain
 * getter and setter. It implements Serializable, and every field is a String, int or boolean, so
 * an instance can be written through Java serialization as a whole. Strings default to "" rather
 * than null.
 */
package com.fenraria.streetsport.bean.model;

import java.io.Serializable;

public class HuodongData implements Serializable {

	String news_id = "";
	String news_title = "";
	String news_thumb = "";
	String news_desc = "";
	String news_price = "";
	String news_starttime = "";
	String news_lasttime = "";
	/**
	 * Stored as an int while the other fields are Strings, so it defaults to 0 and needs no
	 * parsing before a numeric comparison.
	 */
	int news_status = 0;
	boolean is_collected = false;
	String news_share_url = "";
	String news_html5_url = "";

	public String getNews_share_url() {
		return news_share_url;
	}

	public void setNews_share_url(String news_share_url) {
		this.news_share_url = news_share_url;
	}

	public String getNews_html5_url() {
		return news_html5_url;
	}

	public void setNews_html5_url(String news_html5_url) {
		this.news_html5_url = news_html5_url;
	}

	/**
	 * The accessor name puts the JavaBeans "is" prefix in front of the field's own "is_" prefix,
	 * which gives isIs_collected.
	 */
	public boolean isIs_collected() {
		return is_collected;
	}

	public void setIs_collected(boolean is_collected) {
		this.is_collected = is_collected;
	}

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getNews_title() {
		return news_title;
	}

	public void setNews_title(String news_title) {
		this.news_title = news_title;
	}

	public String getNews_thumb() {
		return news_thumb;
	}

	public void setNews_thumb(String news_thumb) {
		this.news_thumb = news_thumb;
	}

	public String getNews_desc() {
		return news_desc;
	}

	public void setNews_desc(String news_desc) {
		this.news_desc = news_desc;
	}

	public String getNews_price() {
		return news_price;
	}

	public void setNews_price(String news_price) {
		this.news_price = news_price;
	}

	public String getNews_starttime() {
		return news_starttime;
	}

	public void setNews_starttime(String news_starttime) {
		this.news_starttime = news_starttime;
	}

	public String getNews_lasttime() {
		return news_lasttime;
	}

	public void setNews_lasttime(String news_lasttime) {
		this.news_lasttime = news_lasttime;
	}

	public int getNews_status() {
		return news_status;
	}

	public void setNews_status(int news_status) {
		this.news_status = news_status;
	}

}
