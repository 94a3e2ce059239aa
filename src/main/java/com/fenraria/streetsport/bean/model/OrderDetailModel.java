/*
 * Holds the full detail of one court order: identifiers, status, the booked court's name, phone
 * and address, optional insurance and water add-ons, a pickup time, voucher use, the comment flag,
 * a QR code id and a list of price lines. Every scalar is a String defaulting to "", except the
 * comment flag, which is a boolean defaulting to false. The price list starts empty, so a new
 * instance returns no nulls. Getters and setters only read and store; no totals, statuses or times
 * are derived here.
 */
package com.fenraria.streetsport.bean.model;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailModel {

	String co_id = ""; // Id
	String co_serial = "";// 订单号
	String co_member_id = "";// 会员ID
	String co_court_id = "";// 场地ID
	/**
	 * Held as text, so code that branches on it compares strings such as "1".equals(co_status);
	 * the default "" is neither unpaid nor paid.
	 */
	String co_status = "";// 订单状态 1=未支付 2=已支付
	String co_addtime = "";// 添加时间
	String co_time_str = "";// 时间描述
	/**
	 * A text flag rather than a boolean, so callers decide which strings mean yes. The insurance
	 * fields below are stored whether or not it is set.
	 */
	String co_if_insurance = "";// 是否购买保险
	String co_insurance_id = "";// 保险ID
	String co_insurance_name = "";// 保险名称
	String co_insurance_person_num = "";// 保险人数
	String co_insurance_link = "";// 保险链接
	String co_insurance_all_price = "";// 保险总金额
	String co_remark = "";// 备注
	/**
	 * The timestamp, day, hour and duration are four separate Strings, and setting one does not
	 * update the others. All of them should come from the same source to stay consistent.
	 */
	String co_approach_time = "";// 接送时间时间戳
	String co_approach_day = "";// 接送日期 - 2016-11-26
	String co_approach_hour = "";// 接送时间 - 15:00
	String co_approach_duration = "";// 接送时长
	/**
	 * Like the insurance flag, this is a text value; the water type, count and total are stored
	 * independently of it.
	 */
	String co_if_water = "";// 是否购买水
	String co_water_type_id = "";// 水类别
	String co_water_type_name = "";// 水类型
	String co_water_num = "";// 水数量
	String co_water_all_price = "";// 水总金额
	String co_court_price = "";// 场地价格
	/**
	 * Not computed from the court, water and insurance amounts. With court "100", water "10" and
	 * insurance "5", the total still reads whatever was set, so callers must not assume it equals
	 * 115.
	 */
	String co_all_price = "";// 总金额
	String co_court_round = "";// 订单所在场地轮次
	String co_court_name = "";// 场地名称
	String co_court_telephone = "";// 场地电话
	String co_court_address = "";// 场地地址

	String co_court_ticket_num = "";// 使用的代金券个数
	/**
	 * The field has no co_ prefix, so its accessors are getCourt_ticket_name and
	 * setCourt_ticket_name.
	 */
	String court_ticket_name = "";// 代金券名称
	/**
	 * The only boolean in the class; its accessor names follow the field name exactly:
	 * isCo_has_commemt and setCo_has_commemt.
	 */
	boolean co_has_commemt = false;// 是否已评论过

	String co_qrcode = "";// 二维码扫描ID

	

	public String getCourt_ticket_name() {
		return court_ticket_name;
	}

	public void setCourt_ticket_name(String court_ticket_name) {
		this.court_ticket_name = court_ticket_name;
	}

	public String getCo_court_ticket_num() {
		return co_court_ticket_num;
	}

	public void setCo_court_ticket_num(String co_court_ticket_num) {
		this.co_court_ticket_num = co_court_ticket_num;
	}

	public String getCo_qrcode() {
		return co_qrcode;
	}

	public void setCo_qrcode(String co_qrcode) {
		this.co_qrcode = co_qrcode;
	}

	public boolean isCo_has_commemt() {
		return co_has_commemt;
	}

	public void setCo_has_commemt(boolean co_has_commemt) {
		this.co_has_commemt = co_has_commemt;
	}

	public String getCo_time_str() {
		return co_time_str;
	}

	public void setCo_time_str(String co_time_str) {
		this.co_time_str = co_time_str;
	}

	/**
	 * Declared after several methods but still initialized when the object is built, so getPrice
	 * returns an empty list, not null, on a new instance.
	 */
	List<OrderPriceModel> price = new ArrayList<OrderPriceModel>();

	/**
	 * Returns the live list, so changes made through it alter this order's price lines.
	 */
	public List<OrderPriceModel> getPrice() {
		return price;
	}

	/**
	 * Keeps the caller's reference rather than a copy; passing null makes getPrice return null.
	 */
	public void setPrice(List<OrderPriceModel> price) {
		this.price = price;
	}

	public String getCo_id() {
		return co_id;
	}

	public void setCo_id(String co_id) {
		this.co_id = co_id;
	}

	public String getCo_serial() {
		return co_serial;
	}

	public void setCo_serial(String co_serial) {
		this.co_serial = co_serial;
	}

	public String getCo_member_id() {
		return co_member_id;
	}

	public void setCo_member_id(String co_member_id) {
		this.co_member_id = co_member_id;
	}

	public String getCo_court_id() {
		return co_court_id;
	}

	public void setCo_court_id(String co_court_id) {
		this.co_court_id = co_court_id;
	}

	public String getCo_status() {
		return co_status;
	}

	public void setCo_status(String co_status) {
		this.co_status = co_status;
	}

	public String getCo_addtime() {
		return co_addtime;
	}

	public void setCo_addtime(String co_addtime) {
		this.co_addtime = co_addtime;
	}

	public String getCo_if_insurance() {
		return co_if_insurance;
	}

	public void setCo_if_insurance(String co_if_insurance) {
		this.co_if_insurance = co_if_insurance;
	}

	public String getCo_insurance_id() {
		return co_insurance_id;
	}

	public void setCo_insurance_id(String co_insurance_id) {
		this.co_insurance_id = co_insurance_id;
	}

	public String getCo_insurance_name() {
		return co_insurance_name;
	}

	public void setCo_insurance_name(String co_insurance_name) {
		this.co_insurance_name = co_insurance_name;
	}

	public String getCo_insurance_person_num() {
		return co_insurance_person_num;
	}

	public void setCo_insurance_person_num(String co_insurance_person_num) {
		this.co_insurance_person_num = co_insurance_person_num;
	}

	public String getCo_insurance_link() {
		return co_insurance_link;
	}

	public void setCo_insurance_link(String co_insurance_link) {
		this.co_insurance_link = co_insurance_link;
	}

	public String getCo_insurance_all_price() {
		return co_insurance_all_price;
	}

	public void setCo_insurance_all_price(String co_insurance_all_price) {
		this.co_insurance_all_price = co_insurance_all_price;
	}

	public String getCo_remark() {
		return co_remark;
	}

	public void setCo_remark(String co_remark) {
		this.co_remark = co_remark;
	}

	public String getCo_approach_time() {
		return co_approach_time;
	}

	public void setCo_approach_time(String co_approach_time) {
		this.co_approach_time = co_approach_time;
	}

	public String getCo_approach_day() {
		return co_approach_day;
	}

	public void setCo_approach_day(String co_approach_day) {
		this.co_approach_day = co_approach_day;
	}

	public String getCo_approach_hour() {
		return co_approach_hour;
	}

	public void setCo_approach_hour(String co_approach_hour) {
		this.co_approach_hour = co_approach_hour;
	}

	public String getCo_approach_duration() {
		return co_approach_duration;
	}

	public void setCo_approach_duration(String co_approach_duration) {
		this.co_approach_duration = co_approach_duration;
	}

	public String getCo_if_water() {
		return co_if_water;
	}

	public void setCo_if_water(String co_if_water) {
		this.co_if_water = co_if_water;
	}

	public String getCo_water_type_id() {
		return co_water_type_id;
	}

	public void setCo_water_type_id(String co_water_type_id) {
		this.co_water_type_id = co_water_type_id;
	}

	public String getCo_water_type_name() {
		return co_water_type_name;
	}

	public void setCo_water_type_name(String co_water_type_name) {
		this.co_water_type_name = co_water_type_name;
	}

	public String getCo_water_num() {
		return co_water_num;
	}

	public void setCo_water_num(String co_water_num) {
		this.co_water_num = co_water_num;
	}

	public String getCo_water_all_price() {
		return co_water_all_price;
	}

	public void setCo_water_all_price(String co_water_all_price) {
		this.co_water_all_price = co_water_all_price;
	}

	public String getCo_court_price() {
		return co_court_price;
	}

	public void setCo_court_price(String co_court_price) {
		this.co_court_price = co_court_price;
	}

	public String getCo_all_price() {
		return co_all_price;
	}

	public void setCo_all_price(String co_all_price) {
		this.co_all_price = co_all_price;
	}

	public String getCo_court_round() {
		return co_court_round;
	}

	public void setCo_court_round(String co_court_round) {
		this.co_court_round = co_court_round;
	}

	public String getCo_court_name() {
		return co_court_name;
	}

	public void setCo_court_name(String co_court_name) {
		this.co_court_name = co_court_name;
	}

	public String getCo_court_telephone() {
		return co_court_telephone;
	}

	public void setCo_court_telephone(String co_court_telephone) {
		this.co_court_telephone = co_court_telephone;
	}

	public String getCo_court_address() {
		return co_court_address;
	}

	public void setCo_court_address(String co_court_address) {
		this.co_court_address = co_court_address;
	}
}
