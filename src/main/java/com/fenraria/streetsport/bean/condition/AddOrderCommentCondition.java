/*
 * Request body for reviewing a court order. It carries the order and court ids, a grade, text
 * content and a list of picture strings, on top of the inherited token fields.
 */
package com.fenraria.streetsport.bean.condition;

import java.util.ArrayList;
import java.util.List;

public class AddOrderCommentCondition extends CommonCondition {
	String court_order_id="";
	String court_id="";
	String grade="";
	String content="";
	/**
	 * Starts as an empty list so callers can add to it directly; setCourt_picture replaces the
	 * list reference.
	 */
	List<String> court_picture=new ArrayList<>();

	public String getCourt_order_id() {
		return court_order_id;
	}

	public void setCourt_order_id(String court_order_id) {
		this.court_order_id = court_order_id;
	}

	public String getCourt_id() {
		return court_id;
	}

	public void setCourt_id(String court_id) {
		this.court_id = court_id;
	}

	/**
	 * These overrides read and write the inherited member_id field, just as the parent's accessors
	 * would.
	 */
	@Override
	public String getMember_id() {
		return member_id;
	}

	@Override
	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<String> getCourt_picture() {
		return court_picture;
	}

	public void setCourt_picture(List<String> court_picture) {
		this.court_picture = court_picture;
	}
}
