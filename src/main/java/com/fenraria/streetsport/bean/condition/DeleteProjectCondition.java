/*
 * Carries one project_id beside the inherited CommonCondition fields; it is an empty string until
 * set.
 */
package com.fenraria.streetsport.bean.condition;

public class DeleteProjectCondition extends CommonCondition{
	String project_id = "";

	public String getProject_id() {
		return project_id;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}
	

}
