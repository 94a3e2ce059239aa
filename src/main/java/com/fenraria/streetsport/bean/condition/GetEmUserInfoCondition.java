/*
 * Carries a list of member ids, member_lists, beside the inherited CommonCondition fields; the
 * list starts as an empty ArrayList.
 */
package com.fenraria.streetsport.bean.condition;

import java.util.ArrayList;
import java.util.List;

public class GetEmUserInfoCondition extends CommonCondition{
	List<String> member_lists = new ArrayList<String>();

	/**
	 * Returns the stored list itself, so adding to it changes this condition; the setter keeps the
	 * caller's list as given.
	 */
	public List<String> getMember_lists() {
		return member_lists;
	}

	public void setMember_lists(List<String> member_lists) {
		this.member_lists = member_lists;
	}
	
}
