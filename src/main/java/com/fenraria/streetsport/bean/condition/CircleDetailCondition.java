/*
 * Request body that asks for one circle post by its id.
 */
package com.fenraria.streetsport.bean.condition;

public class CircleDetailCondition extends CommonCondition{
	String circle_post_id="";

	public String getCircle_post_id() {
		return circle_post_id;
	}

	public void setCircle_post_id(String circle_post_id) {
		this.circle_post_id = circle_post_id;
	}
}
