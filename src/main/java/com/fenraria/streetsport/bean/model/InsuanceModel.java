/*
 * Read-only insurance row; the unit cost is text, so working out a booking total means parsing it
 * and multiplying by the head count.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 保险: an insurance a booking may add, priced per person.
 */
public class InsuanceModel {
	String insurance_id = "";
	String insurance_name = "";
	String insurance_unit_cost = "";

	public String getInsurance_id() {
		return insurance_id;
	}

	public String getInsurance_name() {
		return insurance_name;
	}

	public String getInsurance_unit_cost() {
		return insurance_unit_cost;
	}
}
