/*
 * Carries only comte_id beside the inherited CommonCondition fields; it is empty until set.
 */
package com.fenraria.streetsport.bean.condition;

public class MyOrderGameDetailCondition  extends CommonCondition{
	String comte_id = "";//赛事ID

	public String getComte_id() {
		return comte_id;
	}

	public void setComte_id(String comte_id) {
		this.comte_id = comte_id;
	}
	
	
}
