/*
 * Extends CommonRes rather than CommonCondition and adds a court_order_id that is empty until set,
 * although it sits in the condition package.
 */
package com.fenraria.streetsport.bean.condition;

import com.fenraria.streetsport.bean.res.CommonRes;

public class TicketOrderRes extends CommonRes{

	String court_order_id = "";

	public String getCourt_order_id() {
		return court_order_id;
	}

	public void setCourt_order_id(String court_order_id) {
		this.court_order_id = court_order_id;
	}
	
}
