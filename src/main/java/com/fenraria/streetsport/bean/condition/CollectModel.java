/*
 * Holds one collected entry, such as the one that MessageItem carries. Unlike the request classes,
 * it does not extend CommonCondition, so it has no token or member fields of its own beyond
 * collection_member_id. Every field is a String that defaults to "", so an entry that is only
 * partly filled returns empty text rather than null.
 */
package com.fenraria.streetsport.bean.condition;

public class CollectModel {
	 String collection_id="";
     String collection_type="";
     String collection_title="";
     String collection_member_id="";
     /**
      * collection_addtime and collection_addtime_str are stored independently; nothing here
      * derives one from the other.
      */
     String collection_addtime="";
     String collection_addtime_str="";
     /**
      * Holds the id that the collection refers to, separate from collection_id, which is the
      * entry's own id.
      */
     String collection_primary_id="";
     /**
      * Held as a plain string with no processing here.
      */
     String collection_thumb="";

	public String getCollection_addtime_str() {
		return collection_addtime_str;
	}

	public void setCollection_addtime_str(String collection_addtime_str) {
		this.collection_addtime_str = collection_addtime_str;
	}

	public String getCollection_id() {
		return collection_id;
	}

	public void setCollection_id(String collection_id) {
		this.collection_id = collection_id;
	}

	public String getCollection_type() {
		return collection_type;
	}

	public void setCollection_type(String collection_type) {
		this.collection_type = collection_type;
	}

	public String getCollection_title() {
		return collection_title;
	}

	public void setCollection_title(String collection_title) {
		this.collection_title = collection_title;
	}

	public String getCollection_member_id() {
		return collection_member_id;
	}

	public void setCollection_member_id(String collection_member_id) {
		this.collection_member_id = collection_member_id;
	}

	public String getCollection_addtime() {
		return collection_addtime;
	}

	public void setCollection_addtime(String collection_addtime) {
		this.collection_addtime = collection_addtime;
	}

	public String getCollection_primary_id() {
		return collection_primary_id;
	}

	public void setCollection_primary_id(String collection_primary_id) {
		this.collection_primary_id = collection_primary_id;
	}

	public String getCollection_thumb() {
		return collection_thumb;
	}

	public void setCollection_thumb(String collection_thumb) {
		this.collection_thumb = collection_thumb;
	}
}
