/*
 * Holds one key and value pair of a price list. A missing key reads as empty text.
 */
package com.fenraria.streetsport.bean.model;

/**
 * 订单价格: one row of an order's price list, such as 场地费 and its amount.
 */
public class OrderPriceModel {
	String key = "";
	String value = "";

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
