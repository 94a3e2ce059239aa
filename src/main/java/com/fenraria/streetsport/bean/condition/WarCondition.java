/*
 * Holds one challenge's settings beside the inherited CommonCondition fields: the auto and pasv
 * team ids, a clothes colour, a court flag, an address, a pay type, two time values, a telephone
 * and a remark. Every field is a String starting empty and has a plain getter and setter. Nothing
 * here converts, validates or relates the values.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 约战设置
 */
public class WarCondition extends CommonCondition{

	/**
	 * The auto and pasv team ids are independent, and nothing here stops both from holding the
	 * same id.
	 */
	String challenge_auto_team_id = "";

	String challenge_pasv_team_id = "";

	String challenge_auto_clothes_color = "";

	/**
	 * challenge_is_court is stored as text and is not tied to challenge_address here, so either
	 * can be set without the other.
	 */
	String challenge_is_court = "";

	String challenge_address = "";

	String challenge_pay_type = "";

	/**
	 * challenge_time_ing and challenge_time_limit are strings with no date parsing, so no order
	 * between them is enforced here.
	 */
	String challenge_time_ing = "";

	String challenge_time_limit = "";

	/**
	 * challenge_telephone is not format-checked; any string, including an empty one, is kept as
	 * given.
	 */
	String challenge_telephone = "";

	String challenge_remark = "";

	public String getChallenge_auto_team_id() {
		return challenge_auto_team_id;
	}

	public void setChallenge_auto_team_id(String challenge_auto_team_id) {
		this.challenge_auto_team_id = challenge_auto_team_id;
	}

	public String getChallenge_pasv_team_id() {
		return challenge_pasv_team_id;
	}

	public void setChallenge_pasv_team_id(String challenge_pasv_team_id) {
		this.challenge_pasv_team_id = challenge_pasv_team_id;
	}

	public String getChallenge_auto_clothes_color() {
		return challenge_auto_clothes_color;
	}

	public void setChallenge_auto_clothes_color(String challenge_auto_clothes_color) {
		this.challenge_auto_clothes_color = challenge_auto_clothes_color;
	}

	public String getChallenge_is_court() {
		return challenge_is_court;
	}

	public void setChallenge_is_court(String challenge_is_court) {
		this.challenge_is_court = challenge_is_court;
	}

	public String getChallenge_address() {
		return challenge_address;
	}

	public void setChallenge_address(String challenge_address) {
		this.challenge_address = challenge_address;
	}

	public String getChallenge_pay_type() {
		return challenge_pay_type;
	}

	public void setChallenge_pay_type(String challenge_pay_type) {
		this.challenge_pay_type = challenge_pay_type;
	}

	public String getChallenge_time_ing() {
		return challenge_time_ing;
	}

	public void setChallenge_time_ing(String challenge_time_ing) {
		this.challenge_time_ing = challenge_time_ing;
	}

	public String getChallenge_time_limit() {
		return challenge_time_limit;
	}

	public void setChallenge_time_limit(String challenge_time_limit) {
		this.challenge_time_limit = challenge_time_limit;
	}

	public String getChallenge_telephone() {
		return challenge_telephone;
	}

	public void setChallenge_telephone(String challenge_telephone) {
		this.challenge_telephone = challenge_telephone;
	}

	public String getChallenge_remark() {
		return challenge_remark;
	}

	public void setChallenge_remark(String challenge_remark) {
		this.challenge_remark = challenge_remark;
	}

}
