/*
 * Request body that TeamMembersAdapter fills to approve or reject a join request. It uses team_id,
 * tm_member_id and audit_action with the inherited token and member_id; tm_team_id is not set
 * there and stays "".
 */
package com.fenraria.streetsport.bean.condition;

public class AuditTeamMemberCondition extends CommonCondition{
	String tm_team_id="";
	String team_id="";  			//球队ID
	String audit_action="";  		//状态 0:拒绝;1:通过
	/**
	 * The member being reviewed, as opposed to the inherited member_id, which the adapter fills
	 * with the reviewer's stored ID.
	 */
	String tm_member_id="";
	
	public String getTm_member_id() {
		return tm_member_id;
	}
	public void setTm_member_id(String tm_member_id) {
		this.tm_member_id = tm_member_id;
	}
	public String getTm_team_id() {
		return tm_team_id;
	}
	public void setTm_team_id(String tm_team_id) {
		this.tm_team_id = tm_team_id;
	}
	
	public String getAudit_action() {
		return audit_action;
	}
	public void setAudit_action(String audit_action) {
		this.audit_action = audit_action;
	}
	public String getTeam_id() {
		return team_id;
	}
	public void setTeam_id(String team_id) {
		this.team_id = team_id;
	}
	
}
