/*
 * Carries a court id, a phone and a linkman beside the inherited CommonCondition fields, each an
 * empty string until set.
 */
package com.fenraria.streetsport.bean.condition;

public class JoinHuodongCondition extends CommonCondition{
	String co_court_id = "";
	String co_phone = "";
	String co_linkman = "";
	/**
	 * The accessor pair is named Court_id while the field is co_court_id, so JavaBeans-style
	 * binding sees this value as court_id, not co_court_id.
	 */
	public String getCourt_id() {
		return co_court_id;
	}
	public void setCourt_id(String court_id) {
		this.co_court_id = court_id;
	}
	public String getCo_phone() {
		return co_phone;
	}
	public void setCo_phone(String co_phone) {
		this.co_phone = co_phone;
	}
	public String getCo_linkman() {
		return co_linkman;
	}
	public void setCo_linkman(String co_linkman) {
		this.co_linkman = co_linkman;
	}
}
