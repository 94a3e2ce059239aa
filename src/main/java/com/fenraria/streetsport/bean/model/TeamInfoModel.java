/*
 * Gathers one team's details as strings plus one boolean flag, behind getters and setters that
 * store and return values without checks. Every string starts empty except the grade, which starts
 * as "1", and the flag starts false. An object that was only partly filled therefore still returns
 * these defaults. The court type and team type each sit beside a separate name field. Nothing here
 * keeps those pairs in step, so a caller that sets one must set the other itself.
 */
package com.fenraria.streetsport.bean.model;

public class TeamInfoModel {
	String team_id = "";
	String team_court_type = "";
	String team_type = "";
	String team_name = "";
	String team_addtime = "";
	String team_province = "";
	String team_city = "";
	String team_district = "";
	String team_address = "";
	String team_logo = "";
	String team_notice = "";
	/**
	 * Unlike every other string here, the grade defaults to "1". getTeam_grade therefore returns
	 * "1" for a team whose grade was never set, not an empty string.
	 */
	String team_grade = "1";
	/**
	 * The integral and bout counts below are held as text. A caller doing arithmetic must parse
	 * them and handle the empty default, which is not a number.
	 */
	String team_integral = "";
	String team_bout_total = "";
	String team_bout_win = "";
	String team_bout_lose = "";
	String team_bout_flat = "";
	String team_wechat_group_id = "";
	String team_court_type_name = "";
	String team_type_name = "";
	/**
	 * A primitive boolean, so it can never be null; it reads false until setIs_collected(true) is
	 * called.
	 */
	boolean is_collected=false;
	
	
	
	
	public String getTeam_type() {
		return team_type;
	}

	/**
	 * Applies the bean is-prefix rule to a field already named is_collected, giving the name
	 * isIs_collected. The property name derived from this getter is is_collected, which matches
	 * the field.
	 */
	public boolean isIs_collected() {
		return is_collected;
	}

	public void setIs_collected(boolean is_collected) {
		this.is_collected = is_collected;
	}

	public void setTeam_type(String team_type) {
		this.team_type = team_type;
	}

	public String getTeam_court_type_name() {
		return team_court_type_name;
	}

	public void setTeam_court_type_name(String team_court_type_name) {
		this.team_court_type_name = team_court_type_name;
	}

	public String getTeam_type_name() {
		return team_type_name;
	}

	public void setTeam_type_name(String team_type_name) {
		this.team_type_name = team_type_name;
	}

	public String getTeam_grade() {
		return team_grade;
	}

	public void setTeam_grade(String team_grade) {
		this.team_grade = team_grade;
	}

	public String getTeam_wechat_group_id() {
		return team_wechat_group_id;
	}

	public void setTeam_wechat_group_id(String team_wechat_group_id) {
		this.team_wechat_group_id = team_wechat_group_id;
	}

	public String getTeam_court_type() {
		return team_court_type;
	}

	public void setTeam_court_type(String team_court_type) {
		this.team_court_type = team_court_type;
	}

	public String getTeam_id() {
		return team_id;
	}

	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}

	public String getTeam_name() {
		return team_name;
	}

	public void setTeam_name(String team_name) {
		this.team_name = team_name;
	}

	public String getTeam_addtime() {
		return team_addtime;
	}

	public void setTeam_addtime(String team_addtime) {
		this.team_addtime = team_addtime;
	}

	public String getTeam_province() {
		return team_province;
	}

	public void setTeam_province(String team_province) {
		this.team_province = team_province;
	}

	public String getTeam_city() {
		return team_city;
	}

	public void setTeam_city(String team_city) {
		this.team_city = team_city;
	}

	public String getTeam_district() {
		return team_district;
	}

	public void setTeam_district(String team_district) {
		this.team_district = team_district;
	}

	public String getTeam_address() {
		return team_address;
	}

	public void setTeam_address(String team_address) {
		this.team_address = team_address;
	}

	public String getTeam_logo() {
		return team_logo;
	}

	public void setTeam_logo(String team_logo) {
		this.team_logo = team_logo;
	}

	public String getTeam_notice() {
		return team_notice;
	}

	public void setTeam_notice(String team_notice) {
		this.team_notice = team_notice;
	}

	public String getTeam_integral() {
		return team_integral;
	}

	public void setTeam_integral(String team_integral) {
		this.team_integral = team_integral;
	}

	public String getTeam_bout_total() {
		return team_bout_total;
	}

	public void setTeam_bout_total(String team_bout_total) {
		this.team_bout_total = team_bout_total;
	}

	public String getTeam_bout_win() {
		return team_bout_win;
	}

	public void setTeam_bout_win(String team_bout_win) {
		this.team_bout_win = team_bout_win;
	}

	public String getTeam_bout_lose() {
		return team_bout_lose;
	}

	public void setTeam_bout_lose(String team_bout_lose) {
		this.team_bout_lose = team_bout_lose;
	}

	public String getTeam_bout_flat() {
		return team_bout_flat;
	}

	public void setTeam_bout_flat(String team_bout_flat) {
		this.team_bout_flat = team_bout_flat;
	}

}
