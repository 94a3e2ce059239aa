/*
 * Holds the two fields read from the third party user reply. Both default to empty text, so a
 * missing one is never null.
 */
package com.fenraria.streetsport.bean.model;

/**
 * The Weibo user info used when registering through Weibo: the display name and the avatar
 * address.
 */
public class SinaModel {
	String screen_name = "";

	String profile_image_url = "";

	public String getScreen_name() {
		return screen_name;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}
}
