/*
 * Carries a court id, a ticket id and a ticket count beside the inherited CommonCondition fields,
 * each a string starting empty.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 场馆卡券下单
 */
public class TicketOrderCondition  extends CommonCondition{

	String co_court_id = "";

	String court_ticket_id = "";

	/**
	 * court_ticket_num is a count kept as text and is not parsed or range-checked here. Reading it
	 * as a number means parsing it and handling the empty default, which a numeric parse rejects.
	 */
	String court_ticket_num = "";
	
	public String getCourt_ticket_num() {
		return court_ticket_num;
	}

	public void setCourt_ticket_num(String court_ticket_num) {
		this.court_ticket_num = court_ticket_num;
	}

	public String getCo_court_id() {
		return co_court_id;
	}

	public void setCo_court_id(String co_court_id) {
		this.co_court_id = co_court_id;
	}

	public String getCourt_ticket_id() {
		return court_ticket_id;
	}

	public void setCourt_ticket_id(String court_ticket_id) {
		this.court_ticket_id = court_ticket_id;
	}
	
}
