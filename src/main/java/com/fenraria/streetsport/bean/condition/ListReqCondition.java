/*
 * Unlike the int pages in other bodies, page starts as "" until setPage gives it a value such as
 * "1".
 */
package com.fenraria.streetsport.bean.condition;

/**
 * A paged list request: the login plus the page (from 1), sent as text.
 */
public class ListReqCondition extends CommonCondition {
	String page = "";

	public void setPage(String page) {
		this.page = page;
	}
}
