/*
 * Carries one court_type_id, empty until set, and extends no other class.
 */
package com.fenraria.streetsport.bean.condition;

public class TeamLevelCondition {
	
	String court_type_id= "";

	public String getCourt_type_id() {
		return court_type_id;
	}

	public void setCourt_type_id(String court_type_id) {
		this.court_type_id = court_type_id;
	}
}
