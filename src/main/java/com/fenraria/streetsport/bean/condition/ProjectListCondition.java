/*
 * Gathers list filters (sex, project_type, pay_type and project_order) together with paging and
 * the member's coordinates. It does not extend CommonCondition, so it has no inherited fields.
 * Every filter starts as an empty string.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * 项目列表筛选项
 */
public class ProjectListCondition {

	String sex = "";

	String project_type = "";

	String pay_type = "";

	String project_order = "";

	/**
	 * page is an int starting at 1, while pageSize is a String starting at "14". Callers therefore
	 * read them with different types, and anything that needs pageSize as a number must parse it.
	 */
	int page = 1;

	String pageSize = "14";
	
	/**
	 * The coordinates are plain strings with no parsing or check here, and they stay empty unless
	 * set.
	 */
	String member_latitude = "";

	String member_longitude = "";
	
	public String getMember_latitude() {
		return member_latitude;
	}

	public String getMember_longitude() {
		return member_longitude;
	}

	public void setMember_latitude(String member_latitude) {
		this.member_latitude = member_latitude;
	}

	public void setMember_longitude(String member_longitude) {
		this.member_longitude = member_longitude;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getProject_type() {
		return project_type;
	}

	public void setProject_type(String project_type) {
		this.project_type = project_type;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getProject_order() {
		return project_order;
	}

	public void setProject_order(String project_order) {
		this.project_order = project_order;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

}
