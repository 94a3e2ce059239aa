/*
 * Carries a collection_type and a collection_primary_id beside the inherited CommonCondition
 * fields; both start as empty strings.
 */
package com.fenraria.streetsport.bean.condition;

public class doCollectCondition extends CommonCondition{

	/**
	 * collection_type is free text; this class neither limits its values nor checks that
	 * collection_primary_id fits the type.
	 */
	String collection_type = "";

	String collection_primary_id = "";

	public String getCollection_type() {
		return collection_type;
	}

	public void setCollection_type(String collection_type) {
		this.collection_type = collection_type;
	}

	public String getCollection_primary_id() {
		return collection_primary_id;
	}

	public void setCollection_primary_id(String collection_primary_id) {
		this.collection_primary_id = collection_primary_id;
	}
	
}
