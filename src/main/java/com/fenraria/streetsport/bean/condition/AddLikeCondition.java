/*
 * Request body for liking a circle post; the token and member_id come from CommonCondition.
 */
package com.fenraria.streetsport.bean.condition;

public class AddLikeCondition extends CommonCondition {
	String circle_post_id="";

	public String getCircle_post_id() {
		return circle_post_id;
	}

	public void setCircle_post_id(String circle_post_id) {
		this.circle_post_id = circle_post_id;
	}
}
