/*
 * Declares member_id and token itself instead of extending CommonCondition; ticket_num is an int
 * starting at 0 and ticket_price is text.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * Exchanging points for coupons: how many coupons of which price.
 */
public class TicketCondition {
	String member_id = "";
	String token = "";
	/**
	 * Stays 0 unless setTicket_num runs.
	 */
	int ticket_num = 0;
	String ticket_price = "";

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTicket_num(int ticket_num) {
		this.ticket_num = ticket_num;
	}

	public void setTicket_price(String ticket_price) {
		this.ticket_price = ticket_price;
	}
}
