/*
 * Carries a single court_id, empty until set, and extends no other class.
 */
package com.fenraria.streetsport.bean.condition;

public class StadiumOrderTime {

	String court_id = "";

	public String getCourt_id() {
		return court_id;
	}

	public void setCourt_id(String court_id) {
		this.court_id = court_id;
	}
	
}
