/*
 * Maps a logo URL to a local table named "logo" through the afinal SQLite Table annotation, with
 * an int id beside the URL string.
 */
package com.fenraria.streetsport.bean.model;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "logo")
public class TeamLogoModel {
	/**
	 * Neither constructor sets it, so it reads 0 until setId is called.
	 */
	int id;
	String logo_url;
	
	public TeamLogoModel(){}

	public TeamLogoModel(String logo_url){
		this.logo_url = logo_url;
	}
	
	public int getId() {
		return id;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}
}
