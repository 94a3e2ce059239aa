/*
 * Carries member_id, court_id and cs_id, each a string starting empty, and extends no other class.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 预约列表
 */
public class chooseOrderTimeCondition{

	String member_id = "";

	String court_id = "";
	
	String cs_id = "";

    /**
     * The setters accept any string, null included, and nothing here checks the ids against each
     * other.
     */
    public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getCourt_id() {
		return court_id;
	}

	public void setCourt_id(String court_id) {
		this.court_id = court_id;
	}

	public String getCs_id() {
		return cs_id;
	}

	public void setCs_id(String cs_id) {
		this.cs_id = cs_id;
	}
 
}
