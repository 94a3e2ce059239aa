/*
 * Extends CommonRes with a page of orders and a tip text. Both default to empty, so a reply
 * lacking either yields an empty list or an empty string, not null.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表返回值: a page of orders, and the notice of how long an unpaid order is kept.
 */
public class OrderRes extends CommonRes {
	List<OrderModel> data = new ArrayList<OrderModel>();
	String outtime_tips_message = "";

	public List<OrderModel> getData() {
		return data;
	}

	public String getOuttime_tips_message() {
		return outtime_tips_message;
	}
}
