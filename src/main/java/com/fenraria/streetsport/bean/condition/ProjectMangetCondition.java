/*
 * Adds role_id and an int page, starting at 1, to the login fields of CommonCondition.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * My projects, one page (from 1): role "1" those I published, "0" those I joined.
 */
public class ProjectMangetCondition extends CommonCondition {
	String role_id = "";
	int page = 1;

	public void setRole_id(String role_id) {
		this.role_id = role_id;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
