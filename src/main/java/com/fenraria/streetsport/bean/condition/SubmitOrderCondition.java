/*
 * Collects one order submission beside the inherited CommonCondition fields: court, round and
 * price values, insurance, water and service choices, a remark, a begin and an end crs id, and two
 * id lists. Every scalar is a String starting empty and both lists start as empty ArrayLists, so
 * no field is null unless a setter is given null. The class only holds values and does no pricing,
 * counting or validation. Flags such as co_if_insurance are not checked against their detail
 * fields here.
 */
package com.fenraria.streetsport.bean.condition;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderCondition extends CommonCondition{

	String co_court_id = "";
	
	String co_court_round_id = "";

	/**
	 * co_court_price is text, so any arithmetic on it needs a parse, and a numeric parse of the
	 * empty default throws NumberFormatException.
	 */
	String co_court_price = "";

	String co_if_insurance = "";

	String co_insurance_id = "";

	String co_insurance_person_num = "";

	String co_if_water = "";

	String co_water_type_id = "";

	String co_water_num = "";

	String co_remark = "";

	String co_if_service = "";

	String co_begin_crs_id = "";
	
	public String getCo_begin_crs_id() {
		return co_begin_crs_id;
	}

	public void setCo_begin_crs_id(String co_begin_crs_id) {
		this.co_begin_crs_id = co_begin_crs_id;
	}

	public String getCo_end_crs_id() {
		return co_end_crs_id;
	}

	public void setCo_end_crs_id(String co_end_crs_id) {
		this.co_end_crs_id = co_end_crs_id;
	}

	/**
	 * co_end_crs_id is declared after its accessors, which Java allows; it still starts as an
	 * empty string before any setter runs.
	 */
	String co_end_crs_id = "";
	
	/**
	 * Both list getters return the stored list itself, so adding to it changes this condition, and
	 * both setters keep the caller's list without copying it.
	 */
	List<String> court_crs_id_arr = new ArrayList<String>();

	List<String> co_service_id = new ArrayList<String>();
	
	public List<String> getCourt_crs_id_arr() {
		return court_crs_id_arr;
	}

	public void setCourt_crs_id_arr(List<String> court_crs_id_arr) {
		this.court_crs_id_arr = court_crs_id_arr;
	}

	public List<String> getCo_service_id() {
		return co_service_id;
	}

	public String getCo_court_round_id() {
		return co_court_round_id;
	}

	public void setCo_court_round_id(String co_court_round_id) {
		this.co_court_round_id = co_court_round_id;
	}

	public void setCo_service_id(List<String> co_service_id) {
		this.co_service_id = co_service_id;
	}

	public String getCo_court_id() {
		return co_court_id;
	}

	public void setCo_court_id(String co_court_id) {
		this.co_court_id = co_court_id;
	}

	public String getCo_court_price() {
		return co_court_price;
	}

	public void setCo_court_price(String co_court_price) {
		this.co_court_price = co_court_price;
	}

	public String getCo_if_insurance() {
		return co_if_insurance;
	}

	public void setCo_if_insurance(String co_if_insurance) {
		this.co_if_insurance = co_if_insurance;
	}

	public String getCo_insurance_id() {
		return co_insurance_id;
	}

	public void setCo_insurance_id(String co_insurance_id) {
		this.co_insurance_id = co_insurance_id;
	}

	public String getCo_insurance_person_num() {
		return co_insurance_person_num;
	}

	public void setCo_insurance_person_num(String co_insurance_person_num) {
		this.co_insurance_person_num = co_insurance_person_num;
	}

	public String getCo_if_water() {
		return co_if_water;
	}

	public void setCo_if_water(String co_if_water) {
		this.co_if_water = co_if_water;
	}

	public String getCo_water_type_id() {
		return co_water_type_id;
	}

	public void setCo_water_type_id(String co_water_type_id) {
		this.co_water_type_id = co_water_type_id;
	}

	public String getCo_water_num() {
		return co_water_num;
	}

	public void setCo_water_num(String co_water_num) {
		this.co_water_num = co_water_num;
	}

	public String getCo_remark() {
		return co_remark;
	}

	public void setCo_remark(String co_remark) {
		this.co_remark = co_remark;
	}

	public String getCo_if_service() {
		return co_if_service;
	}

	public void setCo_if_service(String co_if_service) {
		this.co_if_service = co_if_service;
	}

	
}
