/*
 * Holds two text fields, both "" until set, with setters only.
 */
package com.fenraria.streetsport.bean.model;

/**
 * The update check body: the client type and the local version name.
 */
public class AppConfigCodition {
	String client = "";
	String version = "";

	public void setClient(String client) {
		this.client = client;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
