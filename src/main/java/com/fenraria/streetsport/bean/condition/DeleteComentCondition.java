/*
 * Carries one circle_post_comment_id beside the inherited CommonCondition fields; an unset id
 * reads as an empty string rather than null.
 */
package com.fenraria.streetsport.bean.condition;

public class DeleteComentCondition  extends CommonCondition{
	String circle_post_comment_id = "";

	public String getCircle_post_comment_id() {
		return circle_post_comment_id;
	}

	public void setCircle_post_comment_id(String circle_post_comment_id) {
		this.circle_post_comment_id = circle_post_comment_id;
	}
	
}
