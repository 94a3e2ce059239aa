/*
 * Carries a to_member_id and a report string beside the inherited CommonCondition fields. Both
 * start as empty strings and neither is checked here.
 */
package com.fenraria.streetsport.bean.condition;

public class ReportUserCondition extends CommonCondition{

	String to_member_id = "";
	String report = "";
	public String getTo_member_id() {
		return to_member_id;
	}
	public String getReport() {
		return report;
	}
	public void setTo_member_id(String to_member_id) {
		this.to_member_id = to_member_id;
	}
	public void setReport(String report) {
		this.report = report;
	}
	
}
