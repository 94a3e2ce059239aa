/*
 * Names an order by court_order_id and order_type on top of the login fields; both start as ""
 * until set.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 订单详情 / 删除订单: one of my orders.
 */
public class OrderDetailCondition extends CommonCondition {

	String court_order_id = "";

	String order_type = "";

	public void setCourt_order_id(String court_order_id) {
		this.court_order_id = court_order_id;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}
}
