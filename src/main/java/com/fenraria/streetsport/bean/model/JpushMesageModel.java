/*
 * Read-only view of a notification's extra fields, each "" unless filled, so a missing key reads
 * as empty.
 */
package com.fenraria.streetsport.bean.model;

/**
 * The extra of a push notification: what it is about (type), where in it (place) and the id of
 * the thing it opens.
 */
public class JpushMesageModel {
	String type = "";

	String place = "";

	String primaryId = "";

	public String getType() {
		return type;
	}

	public String getPlace() {
		return place;
	}

	public String getPrimaryId() {
		return primaryId;
	}
}
