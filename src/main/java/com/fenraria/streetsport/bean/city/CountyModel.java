/*
 * Holds one county name, starting as "" rather than null.
 */
package com.fenraria.streetsport.bean.city;

/**
 * A county of the region picker.
 */
public class CountyModel {
	String county = "";

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}
}
