/*
 * Carries an order_type and two ids, court_order_id and comte_id, beside the inherited
 * CommonCondition fields; all three are strings that start empty.
 */
package com.fenraria.streetsport.bean.condition;

public class MyOrderDetailCondition  extends CommonCondition{
	/**
	 * order_type is free text; nothing in this class limits its values or ties it to which id is
	 * filled.
	 */
	String order_type="";
	String court_order_id = "";//订单ID
	String comte_id = "";//赛事ID

	
	
	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getCourt_order_id() {
		return court_order_id;
	}

	public void setCourt_order_id(String court_order_id) {
		this.court_order_id = court_order_id;
	}

	public String getComte_id() {
		return comte_id;
	}

	public void setComte_id(String comte_id) {
		this.comte_id = comte_id;
	}
	
	
}
