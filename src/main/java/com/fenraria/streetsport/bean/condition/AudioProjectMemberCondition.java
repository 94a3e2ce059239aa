/*
 * Adds the project, member and action fields to the token and member id of CommonCondition; every
 * field starts as "" and has only a setter.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * A project member's audit ("1" approve, "0" refuse) or removal: the project, the member audited
 * (pm_member_id) or removed (project_member_id).
 */
public class AudioProjectMemberCondition extends CommonCondition {
	String project_id = "";
	String pm_member_id = "";
	String project_member_id = "";
	/**
	 * Stays "" unless set, so a request that never calls setAudit_action sends an empty action.
	 */
	String audit_action = "";

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public void setPm_member_id(String pm_member_id) {
		this.pm_member_id = pm_member_id;
	}

	public void setProject_member_id(String project_member_id) {
		this.project_member_id = project_member_id;
	}

	public void setAudit_action(String audit_action) {
		this.audit_action = audit_action;
	}
}
