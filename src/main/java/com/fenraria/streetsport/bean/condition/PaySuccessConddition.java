/*
 * Repeats PayCondition's order, type, method and price fields and adds the payment serial and
 * pay_status; all are text and start as "".
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 通知支付成功: tells the server that the payment of order_serial went through.
 */
public class PaySuccessConddition extends CommonCondition {

	String court_order_id = "";

	String order_type = "";

	String order_serial = "";

	/**
	 * The status text for the payment is set by the caller; nothing here checks its value.
	 */
	String pay_status = "";

	String pay_type = "";

	String price = "";

	public void setCourt_order_id(String court_order_id) {
		this.court_order_id = court_order_id;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setOrder_serial(String order_serial) {
		this.order_serial = order_serial;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
