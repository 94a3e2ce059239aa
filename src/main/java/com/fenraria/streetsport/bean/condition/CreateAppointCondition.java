/*
 * Request body for creating a project entry. It carries its type, topic, person limit, pay type,
 * times, address, remark, sex, age and level filters, the member's coordinates and a list of
 * photos. Every scalar field is a String defaulting to "", including numeric ones, so callers must
 * format numbers and coordinates as text. Unset fields go out as empty strings, not as null or
 * zero.
 */
package com.fenraria.streetsport.bean.condition;

import java.util.ArrayList;
import java.util.List;

public class CreateAppointCondition extends CommonCondition{
	String project_type="";
	String project_topic="";
	/**
	 * Stored as text, so a limit of 10 is set as "10"; no parsing or range check happens here.
	 */
	String project_person_limit="";
	String project_pay_type="";
	/**
	 * Both time fields are preformatted strings, and no date handling happens in this class.
	 */
	String project_time_str="";
	String project_limit_time_str="";
	String project_address="";
	String project_remark="";
	String project_sex="";
	String project_age="";
	String project_level="";
	/**
	 * Longitude and latitude are strings, so the caller decides their precision when converting
	 * from a numeric location.
	 */
	String member_longitude="";
	String member_latitude="";
	/**
	 * Starts as an empty list that callers can fill in place; setProject_photo replaces the
	 * reference.
	 */
	List<String> project_photo=new ArrayList<>();

	public String getMember_longitude() {
		return member_longitude;
	}

	public String getMember_latitude() {
		return member_latitude;
	}

	public void setMember_longitude(String member_longitude) {
		this.member_longitude = member_longitude;
	}

	public void setMember_latitude(String member_latitude) {
		this.member_latitude = member_latitude;
	}

	public List<String> getProject_photo() {
		return project_photo;
	}

	public void setProject_photo(List<String> project_photo) {
		this.project_photo = project_photo;
	}

	public String getProject_type() {
		return project_type;
	}

	public void setProject_type(String project_type) {
		this.project_type = project_type;
	}

	public String getProject_topic() {
		return project_topic;
	}

	public void setProject_topic(String project_topic) {
		this.project_topic = project_topic;
	}

	public String getProject_person_limit() {
		return project_person_limit;
	}

	public void setProject_person_limit(String project_person_limit) {
		this.project_person_limit = project_person_limit;
	}

	public String getProject_pay_type() {
		return project_pay_type;
	}

	public void setProject_pay_type(String project_pay_type) {
		this.project_pay_type = project_pay_type;
	}

	public String getProject_time_str() {
		return project_time_str;
	}

	public void setProject_time_str(String project_time_str) {
		this.project_time_str = project_time_str;
	}

	public String getProject_limit_time_str() {
		return project_limit_time_str;
	}

	public void setProject_limit_time_str(String project_limit_time_str) {
		this.project_limit_time_str = project_limit_time_str;
	}

	public String getProject_address() {
		return project_address;
	}

	public void setProject_address(String project_address) {
		this.project_address = project_address;
	}

	public String getProject_remark() {
		return project_remark;
	}

	public void setProject_remark(String project_remark) {
		this.project_remark = project_remark;
	}

	public String getProject_sex() {
		return project_sex;
	}

	public void setProject_sex(String project_sex) {
		this.project_sex = project_sex;
	}

	public String getProject_age() {
		return project_age;
	}

	public void setProject_age(String project_age) {
		this.project_age = project_age;
	}

	public String getProject_level() {
		return project_level;
	}

	public void setProject_level(String project_level) {
		this.project_level = project_level;
	}
}
