/*
 * Holds the detail of one competition entry: the entry and competition ids, the title,
 * comte_competition_rules_person, the competition price and ticket price, the registrant's name
 * and phone, and the team id and name. All are Strings defaulting to "" with plain accessors that
 * do no checking.
 */
package com.fenraria.streetsport.bean.model;

public class OrderGameDetailModel {

	String comte_id = "";
	String comte_competition_id = "";
	String comte_competition_title = "";
	String comte_competition_rules_person = "";
	/**
	 * Unlike the other fields this one has no comte_ prefix, so its accessors are
	 * getCompetition_price and setCompetition_price.
	 */
	String competition_price = "";
	/**
	 * Both prices are text and nothing here combines them. They must be parsed, for example with
	 * new BigDecimal("50"), before any arithmetic.
	 */
	String comte_ticket_price = "";
	String comte_member_name = "";
	String comte_member_phone = "";
	/**
	 * Team id and name are set separately and never checked against each other.
	 */
	String comte_team_id = "";
	String comte_team_name = "";

	public String getComte_id() {
		return comte_id;
	}

	public void setComte_id(String comte_id) {
		this.comte_id = comte_id;
	}

	public String getComte_competition_id() {
		return comte_competition_id;
	}

	public void setComte_competition_id(String comte_competition_id) {
		this.comte_competition_id = comte_competition_id;
	}

	public String getComte_competition_title() {
		return comte_competition_title;
	}

	public void setComte_competition_title(String comte_competition_title) {
		this.comte_competition_title = comte_competition_title;
	}

	public String getComte_competition_rules_person() {
		return comte_competition_rules_person;
	}

	public void setComte_competition_rules_person(
			String comte_competition_rules_person) {
		this.comte_competition_rules_person = comte_competition_rules_person;
	}

	public String getCompetition_price() {
		return competition_price;
	}

	public void setCompetition_price(String competition_price) {
		this.competition_price = competition_price;
	}

	public String getComte_ticket_price() {
		return comte_ticket_price;
	}

	public void setComte_ticket_price(String comte_ticket_price) {
		this.comte_ticket_price = comte_ticket_price;
	}

	public String getComte_member_name() {
		return comte_member_name;
	}

	public void setComte_member_name(String comte_member_name) {
		this.comte_member_name = comte_member_name;
	}

	public String getComte_member_phone() {
		return comte_member_phone;
	}

	public void setComte_member_phone(String comte_member_phone) {
		this.comte_member_phone = comte_member_phone;
	}

	public String getComte_team_id() {
		return comte_team_id;
	}

	public void setComte_team_id(String comte_team_id) {
		this.comte_team_id = comte_team_id;
	}

	public String getComte_team_name() {
		return comte_team_name;
	}

	public void setComte_team_name(String comte_team_name) {
		this.comte_team_name = comte_team_name;
	}

}
