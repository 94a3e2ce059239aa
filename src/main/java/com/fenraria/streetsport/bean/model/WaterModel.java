/*
 * Holds one water type as three string fields with plain getters and setters. Each field starts
 * empty.
 */
package com.fenraria.streetsport.bean.model;

public class WaterModel {
	String water_type_id = "";
	String water_type_name = "";
	/**
	 * The unit cost is text. A caller multiplying it by a quantity must parse it and handle the
	 * empty default.
	 */
	String water_type_unit_cost = "";

	public String getWater_type_unit_cost() {
		return water_type_unit_cost;
	}

	public void setWater_type_unit_cost(String water_type_unit_cost) {
		this.water_type_unit_cost = water_type_unit_cost;
	}

	public String getWater_type_id() {
		return water_type_id;
	}

	public void setWater_type_id(String water_type_id) {
		this.water_type_id = water_type_id;
	}

	public String getWater_type_name() {
		return water_type_name;
	}

	public void setWater_type_name(String water_type_name) {
		this.water_type_name = water_type_name;
	}

}
