/*
 * Request body for publishing a circle post. It carries the post text, a list of picture strings
 * and a project_id, along with the inherited token fields.
 */
package com.fenraria.streetsport.bean.condition;

import java.util.ArrayList;
import java.util.List;

public class CirclePostCondition extends CommonCondition{
	String circle_post_info="";
	/**
	 * Starts empty so that pictures can be appended directly; the setter swaps in the caller's
	 * list.
	 */
	List<String> circle_post_picture=new ArrayList<>();
	String project_id="";

	public String getProject_id() {
		return project_id;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public String getCircle_post_info() {
		return circle_post_info;
	}

	public void setCircle_post_info(String circle_post_info) {
		this.circle_post_info = circle_post_info;
	}

	public List<String> getCircle_post_picture() {
		return circle_post_picture;
	}

	public void setCircle_post_picture(List<String> circle_post_picture) {
		this.circle_post_picture = circle_post_picture;
	}
}
