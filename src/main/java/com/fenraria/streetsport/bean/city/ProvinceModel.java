/*
 * Top of the three-level region tree: a province name over CityModel items, each of which holds
 * CountyModel items. Both fields start empty rather than null.
 */
package com.fenraria.streetsport.bean.city;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of the region picker, with its cities (read from R.raw.address).
 */
public class ProvinceModel {
	String province = "";
	List<CityModel> city_list = new ArrayList<>();

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public List<CityModel> getCity_list() {
		return city_list;
	}

	public void setCity_list(List<CityModel> city_list) {
		this.city_list = city_list;
	}
}
