/*
 * Carries the system_message_id of one message beside the inherited CommonCondition fields; it
 * reads as an empty string until set.
 */
package com.fenraria.streetsport.bean.condition;

public class DeletaMessageCondition extends CommonCondition{
	String system_message_id = "";

	public String getSystem_message_id() {
		return system_message_id;
	}

	public void setSystem_message_id(String system_message_id) {
		this.system_message_id = system_message_id;
	}
}
