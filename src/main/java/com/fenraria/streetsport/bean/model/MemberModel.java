/*
 * Holds one member's profile as String fields plus a list of photo entries, each reached through a
 * plain getter and setter with no checks or conversion. Every String starts as "" and the photo
 * list starts as an empty ArrayList, so a new instance returns no null until a setter is given
 * null. Numbers such as age, height, weight, growth, balance and points are kept as text, and
 * callers parse them when they need arithmetic.
 */
package com.fenraria.streetsport.bean.model;

import java.util.ArrayList;
import java.util.List;

public class MemberModel {

	String member_id = ""; // Id;
	String member_name = ""; // string 昵称
	String member_phone = ""; // string 手机号
	String member_email = ""; // string 邮箱
	String member_face = ""; // string 头像
	/**
	 * Whatever string is set here is returned unchanged; this class does no hashing or checking of
	 * its own.
	 */
	String member_crypt = ""; // string 加密密码
	String member_group_id = ""; // string 等级
	String member_addtime = ""; // string 注册日期
	String member_status = ""; // string 状态
	String member_group_name = ""; // 等级名称
	String member_sex = ""; // 性别
	/**
	 * Integer.parseInt("") on the default throws NumberFormatException, so callers that read age,
	 * height or weight as numbers must handle the empty case; "25" parses to 25.
	 */
	String member_age = ""; // 年龄
	String member_height = ""; // 身高
	String member_weight = ""; // 体重
	String member_love = ""; // 爱好
	/**
	 * Province, city, district and street address are separate Strings that this class never
	 * combines or checks against each other.
	 */
	String member_province = ""; // 省
	String member_city = ""; // 城
	String member_district = ""; // 区
	String member_address = ""; // 详细地址
	/**
	 * Growth and its upgrade threshold are independent Strings; nothing here derives either one or
	 * keeps one below the other.
	 */
	String member_growth = ""; // 成长值
	String member_growth_next = ""; // 升级
	String member_info = ""; // 自我介绍
	String member_activity_times = ""; // 活动参与总次数
	String member_attend_probability = ""; // 参与活动概率
	/**
	 * Balance, points and vouchers are kept as text, so a value such as "12.50" must go through a
	 * decimal parser such as new BigDecimal before sums are taken; the class itself never adds
	 * them.
	 */
	String member_balance = ""; // 会员可用余额
	String member_integral = ""; // 会员可用积分
	String member_ticket = ""; // 会员可用抵扣券

	/**
	 * Defaults to an empty mutable list, so a caller can iterate getMember_photo on a new instance
	 * without a null check.
	 */
	List<MemberPhotoModel> member_photo = new ArrayList<MemberPhotoModel>();

	public String getMember_growth() {
		return member_growth;
	}

	public void setMember_growth(String member_growth) {
		this.member_growth = member_growth;
	}

	public String getMember_growth_next() {
		return member_growth_next;
	}

	public void setMember_growth_next(String member_growth_next) {
		this.member_growth_next = member_growth_next;
	}

	public String getMember_love() {
		return member_love;
	}

	public void setMember_love(String member_love) {
		this.member_love = member_love;
	}

	/**
	 * Returns the stored list itself, so adding or removing photos through the result changes this
	 * member's list.
	 */
	public List<MemberPhotoModel> getMember_photo() {
		return member_photo;
	}

	/**
	 * Stores the caller's list reference, not a copy, so later changes to that list show through
	 * this model. Passing null makes getMember_photo return null.
	 */
	public void setMember_photo(List<MemberPhotoModel> member_photo) {
		this.member_photo = member_photo;
	}

	public String getMember_province() {
		return member_province;
	}

	public void setMember_province(String member_province) {
		this.member_province = member_province;
	}

	public String getMember_city() {
		return member_city;
	}

	public void setMember_city(String member_city) {
		this.member_city = member_city;
	}

	public String getMember_district() {
		return member_district;
	}

	public void setMember_district(String member_district) {
		this.member_district = member_district;
	}

	public String getMember_address() {
		return member_address;
	}

	public void setMember_address(String member_address) {
		this.member_address = member_address;
	}

	public String getMember_group_name() {
		return member_group_name;
	}

	public void setMember_group_name(String member_group_name) {
		this.member_group_name = member_group_name;
	}

	public String getMember_info() {
		return member_info;
	}

	public void setMember_info(String member_info) {
		this.member_info = member_info;
	}

	public String getMember_activity_times() {
		return member_activity_times;
	}

	public void setMember_activity_times(String member_activity_times) {
		this.member_activity_times = member_activity_times;
	}

	public String getMember_attend_probability() {
		return member_attend_probability;
	}

	public void setMember_attend_probability(String member_attend_probability) {
		this.member_attend_probability = member_attend_probability;
	}

	public String getMember_balance() {
		return member_balance;
	}

	public void setMember_balance(String member_balance) {
		this.member_balance = member_balance;
	}

	public String getMember_integral() {
		return member_integral;
	}

	public void setMember_integral(String member_integral) {
		this.member_integral = member_integral;
	}

	public String getMember_ticket() {
		return member_ticket;
	}

	public void setMember_ticket(String member_ticket) {
		this.member_ticket = member_ticket;
	}

	public String getMember_face() {
		return member_face;
	}

	public void setMember_face(String member_face) {
		this.member_face = member_face;
	}

	public String getMember_id() {
		return member_id;
	}

	public void setMember_id(String member_id) {
		this.member_id = member_id;
	}

	public String getMember_name() {
		return member_name;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public String getMember_phone() {
		return member_phone;
	}

	public void setMember_phone(String member_phone) {
		this.member_phone = member_phone;
	}

	public String getMember_email() {
		return member_email;
	}

	public void setMember_email(String member_email) {
		this.member_email = member_email;
	}

	public String getMember_crypt() {
		return member_crypt;
	}

	public void setMember_crypt(String member_crypt) {
		this.member_crypt = member_crypt;
	}

	public String getMember_group_id() {
		return member_group_id;
	}

	public void setMember_group_id(String member_group_id) {
		this.member_group_id = member_group_id;
	}

	public String getMember_addtime() {
		return member_addtime;
	}

	public void setMember_addtime(String member_addtime) {
		this.member_addtime = member_addtime;
	}

	public String getMember_status() {
		return member_status;
	}

	public void setMember_status(String member_status) {
		this.member_status = member_status;
	}

	public String getMember_sex() {
		return member_sex;
	}

	public void setMember_sex(String member_sex) {
		this.member_sex = member_sex;
	}

	public String getMember_age() {
		return member_age;
	}

	public void setMember_age(String member_age) {
		this.member_age = member_age;
	}

	public String getMember_height() {
		return member_height;
	}

	public void setMember_height(String member_height) {
		this.member_height = member_height;
	}

	public String getMember_weight() {
		return member_weight;
	}

	public void setMember_weight(String member_weight) {
		this.member_weight = member_weight;
	}

}
