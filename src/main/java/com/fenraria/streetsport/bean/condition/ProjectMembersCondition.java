/*
 * Carries one project_id beside the inherited CommonCondition fields; it is empty until set.
 */
package com.fenraria.streetsport.bean.condition;

public class ProjectMembersCondition extends CommonCondition{

	String project_id = "";

	public String getProject_id() {
		return project_id;
	}

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}
	
}
