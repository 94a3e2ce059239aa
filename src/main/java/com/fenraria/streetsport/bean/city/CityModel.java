/*
 * Holds a city name and its county list for the region picker. Both start empty, not null, so
 * reading an unset city gives "" and an empty list.
 */
package com.fenraria.streetsport.bean.city;

import java.util.ArrayList;
import java.util.List;

/**
 * A city of the region picker, with its counties.
 */
public class CityModel {
	String city = "";
	List<CountyModel> county_list = new ArrayList<>();

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public List<CountyModel> getCounty_list() {
		return county_list;
	}

	public void setCounty_list(List<CountyModel> county_list) {
		this.county_list = county_list;
	}
}
