/*
 * Query for a page of collected items, filtered by collection_type.
 */
package com.fenraria.streetsport.bean.condition;

public class CollectCondittion extends CommonCondition {
	String collection_type="";
	/**
	 * Pages start at 1, not 0.
	 */
	int page=1;



	public String getCollection_type() {
		return collection_type;
	}

	public void setCollection_type(String collection_type) {
		this.collection_type = collection_type;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
