/*
 * Carries a court_id and a page number beside the inherited CommonCondition fields; court_id is
 * empty until set.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 场馆详情banner
 */
public class StadiumDetailBannerConditioan extends CommonCondition{
	
	String court_id = "";

	/**
	 * page is an int, so an unset value is 1 rather than empty.
	 */
	int page = 1;
	
	

	public String getCourt_id() {
		return court_id;
	}

	public void setCourt_id(String court_id) {
		this.court_id = court_id;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

   
	
}
