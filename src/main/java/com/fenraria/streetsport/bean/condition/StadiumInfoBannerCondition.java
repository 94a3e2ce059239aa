/*
 * Carries one court_type_id beside the inherited CommonCondition fields; it is an empty string
 * until set.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 场馆信息页面信息banner用
 */
public class StadiumInfoBannerCondition extends CommonCondition{

	String court_type_id = "";

	public String getCourt_type_id() {
		return court_type_id;
	}

	public void setCourt_type_id(String court_type_id) {
		this.court_type_id = court_type_id;
	}
	
}
