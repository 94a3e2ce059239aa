/*
 * Holds one user message with its title, summary, time, type code, type-dependent target id, read
 * flag and jump target, all as Strings with plain accessors.
 */
package com.fenraria.streetsport.bean.model;

public class MessageModel {

	String sm_id = ""; // Id
	String sm_title = ""; // 标题
	String sm_info = ""; // 简述
	String sm_addtime = ""; // 加入时间
	// 消息类型 四种 : 1 表示商城订单，10 表示场地订单，20 表示活动订单，5 表示优惠券
	String sm_type = "";
	String sm_type_name = ""; // 消息类型描述信息
	// 按消息类型(1:表示商品id，10:表示场地id，20:表示活动id，5:显示空)
	String sm_primary_id = "";
	/**
	 * The default "" is neither "0" nor "1", so a message whose flag was never set passes neither
	 * the read test nor the unread test.
	 */
	String sm_is_readed = ""; // 消息是否已读 0 = 未读 1=已读
	String sm_place = ""; //跳转页面
	public String getSm_place() {
		return sm_place;
	}

	public void setSm_place(String sm_place) {
		this.sm_place = sm_place;
	}

	public String getSm_type_name() {
		return sm_type_name;
	}

	public String getSm_primary_id() {
		return sm_primary_id;
	}

	public String getSm_is_readed() {
		return sm_is_readed;
	}

	public void setSm_type_name(String sm_type_name) {
		this.sm_type_name = sm_type_name;
	}

	public void setSm_primary_id(String sm_primary_id) {
		this.sm_primary_id = sm_primary_id;
	}

	public void setSm_is_readed(String sm_is_readed) {
		this.sm_is_readed = sm_is_readed;
	}

	public String getSm_type() {
		return sm_type;
	}

	public void setSm_type(String sm_type) {
		this.sm_type = sm_type;
	}

	public String getSm_id() {
		return sm_id;
	}

	public void setSm_id(String sm_id) {
		this.sm_id = sm_id;
	}

	public String getSm_title() {
		return sm_title;
	}

	public void setSm_title(String sm_title) {
		this.sm_title = sm_title;
	}

	public String getSm_info() {
		return sm_info;
	}

	public void setSm_info(String sm_info) {
		this.sm_info = sm_info;
	}

	public String getSm_addtime() {
		return sm_addtime;
	}

	public void setSm_addtime(String sm_addtime) {
		this.sm_addtime = sm_addtime;
	}

}
