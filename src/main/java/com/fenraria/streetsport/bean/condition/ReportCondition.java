/*
 * Adds project_id and the report reason text to the login fields; both start as "" until set.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * Reporting a project: which project and the reason chosen.
 */
public class ReportCondition extends CommonCondition {
	String project_id = "";
	String report = "";

	public void setProject_id(String project_id) {
		this.project_id = project_id;
	}

	public void setReport(String report) {
		this.report = report;
	}
}
