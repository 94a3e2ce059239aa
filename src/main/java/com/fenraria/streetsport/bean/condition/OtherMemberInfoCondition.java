/*
 * Carries one other_member_id beside the inherited CommonCondition fields; unset, it is an empty
 * string.
 */
package com.fenraria.streetsport.bean.condition;

public class OtherMemberInfoCondition extends CommonCondition{
	
	String other_member_id = "";



	public String getOther_member_id() {
		return other_member_id;
	}

	public void setOther_member_id(String other_member_id) {
		this.other_member_id = other_member_id;
	}

	
	
	
}
