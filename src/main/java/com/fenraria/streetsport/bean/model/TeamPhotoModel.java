/*
 * Only the photo path has a getter. tp_id is parsed but defaults to empty.
 */
package com.fenraria.streetsport.bean.model;

/**
 * A team's photo, as team_info lists it (tp_photo is a path under the picture address).
 */
public class TeamPhotoModel {
	String tp_id = "";
	String tp_photo = "";

	public String getTp_photo() {
		return tp_photo;
	}
}
