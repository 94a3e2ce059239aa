/*
 * Holds one round and its slots. order_time starts as an empty list, so code can loop over a round
 * without slots without checking for null.
 */
package com.fenraria.streetsport.bean.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 场次: one court (round) of a day's schedule with its time slots.
 */
public class chooseOrderTimeModel {
	String cr_id = "";
	String cr_title = "";
	List<OrderTimeModel> order_time = new ArrayList<OrderTimeModel>();

	public String getCr_id() {
		return cr_id;
	}

	public String getCr_title() {
		return cr_title;
	}

	public List<OrderTimeModel> getOrder_time() {
		return order_time;
	}
}
