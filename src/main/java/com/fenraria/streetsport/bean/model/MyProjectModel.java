/*
 * Holds one project record for the user's list: its own id and add time, the project's id, topic,
 * type, address, time text and settlement method, and the initiator's id, name and face image. All
 * fields are Strings defaulting to "". Their getters and setters neither check nor convert values.
 */
package com.fenraria.streetsport.bean.model;

public class MyProjectModel {

	String pm_id = ""; // string ID
	String pm_addtime = ""; // string 添加时间
	String pm_project_id = ""; // string 项目ID
	String pm_project_topic = ""; // string 项目主题

	/**
	 * The initiator details are plain Strings kept on this record. Nothing in this class refreshes
	 * them from a member profile, so they change only through these setters.
	 */
	String pm_member_id = "";// 发起人ID
	String pm_member_name = "";// 发起人昵称
	String pm_member_face = "";// 发起人头像
	String pm_project_type_name = "";// 项目类别名称
	String pm_project_type_icon = "";// 项目类别ICON图标
	String pm_project_address = "";// 项目发起地址
	/**
	 * The time is held as one display string and no parsed date is kept, so sorting or comparing
	 * by time needs parsing elsewhere.
	 */
	String pm_project_time_str = "";// 项目时间
	/**
	 * Settlement method is free text here; no set of allowed values is enforced.
	 */
	String pm_project_pay_type = "";// 结算方式

	public String getPm_member_id() {
		return pm_member_id;
	}

	public void setPm_member_id(String pm_member_id) {
		this.pm_member_id = pm_member_id;
	}

	public String getPm_member_name() {
		return pm_member_name;
	}

	public void setPm_member_name(String pm_member_name) {
		this.pm_member_name = pm_member_name;
	}

	public String getPm_member_face() {
		return pm_member_face;
	}

	public void setPm_member_face(String pm_member_face) {
		this.pm_member_face = pm_member_face;
	}

	public String getPm_project_type_name() {
		return pm_project_type_name;
	}

	public void setPm_project_type_name(String pm_project_type_name) {
		this.pm_project_type_name = pm_project_type_name;
	}

	public String getPm_project_type_icon() {
		return pm_project_type_icon;
	}

	public void setPm_project_type_icon(String pm_project_type_icon) {
		this.pm_project_type_icon = pm_project_type_icon;
	}

	public String getPm_project_address() {
		return pm_project_address;
	}

	public void setPm_project_address(String pm_project_address) {
		this.pm_project_address = pm_project_address;
	}

	public String getPm_project_time_str() {
		return pm_project_time_str;
	}

	public void setPm_project_time_str(String pm_project_time_str) {
		this.pm_project_time_str = pm_project_time_str;
	}

	public String getPm_project_pay_type() {
		return pm_project_pay_type;
	}

	public void setPm_project_pay_type(String pm_project_pay_type) {
		this.pm_project_pay_type = pm_project_pay_type;
	}

	public String getPm_id() {
		return pm_id;
	}

	public void setPm_id(String pm_id) {
		this.pm_id = pm_id;
	}

	public String getPm_addtime() {
		return pm_addtime;
	}

	public void setPm_addtime(String pm_addtime) {
		this.pm_addtime = pm_addtime;
	}

	public String getPm_project_id() {
		return pm_project_id;
	}

	public void setPm_project_id(String pm_project_id) {
		this.pm_project_id = pm_project_id;
	}

	public String getPm_project_topic() {
		return pm_project_topic;
	}

	public void setPm_project_topic(String pm_project_topic) {
		this.pm_project_topic = pm_project_topic;
	}

}
