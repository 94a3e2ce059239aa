/*
 * Extends the login fields with the order, its type, the pay method, the coupon and the price;
 * every field is text and starts as "".
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 获取支付码: pay an order by WeChat or Alipay, with a coupon (ticket_id, "" for none).
 */
public class PayCondition extends CommonCondition {

	String court_order_id = "";

	String order_type = "";

	String pay_type = "";

	String ticket_id = "";

	/**
	 * Sent as text, so any number formatting is left to the caller.
	 */
	String price = "";

	public void setCourt_order_id(String court_order_id) {
		this.court_order_id = court_order_id;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public void setTicket_id(String ticket_id) {
		this.ticket_id = ticket_id;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
