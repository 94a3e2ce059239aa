/*
 * Holds a service's name and icon path as parsed from a reply. Both default to empty text.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 球馆服务: a service a court offers (parking, showers...), with its icon.
 */
public class StadiumServerModel {
	String service_name = "";
	String service_thumb = "";

	public String getService_name() {
		return service_name;
	}

	public String getService_thumb() {
		return service_thumb;
	}
}
