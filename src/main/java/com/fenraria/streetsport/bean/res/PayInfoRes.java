/*
 * Wraps PayInfo in the common envelope. data starts as an empty PayInfo, so a reply without it
 * yields empty fields rather than null.
 */
package com.fenraria.streetsport.bean.res;

/**
 * 支付返回值: the payment's serial and what WeChat Pay or Alipay is handed.
 */
public class PayInfoRes extends CommonRes {
	String order_serial = "";
	PayInfo data = new PayInfo();

	public String getOrder_serial() {
		return order_serial;
	}

	public PayInfo getData() {
		return data;
	}
}
