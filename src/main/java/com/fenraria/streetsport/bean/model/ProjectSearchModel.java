/*
 * Holds one discover card as read from a reply. Its four text fields default to empty, so an
 * absent key never yields null, and none of them has a setter.
 */
package com.fenraria.streetsport.bean.model;

/**
 * An entry card of the discover page: it opens the projects titled title for the sex
 * ("0" women, "1" men).
 */
public class ProjectSearchModel {
	String thumb = "";
	String title = "";
	String mark = "";
	String sex = "";

	public String getThumb() {
		return thumb;
	}

	public String getTitle() {
		return title;
	}

	public String getMark() {
		return mark;
	}

	public String getSex() {
		return sex;
	}
}
