/*
 * Carries the openid together with the phone, password and profile fields of the new member. It
 * does not extend CommonCondition, so no token is sent.
 */
package com.fenraria.streetsport.bean.condition;

/**
 * Body of the third party register request, which binds a WeChat or Weibo openid to a phone
 * number. Usually only one of the openids is set; the other stays empty.
 */
public class ThirdLoginBindMobileCondition {
	String wechat_openid = "";

	String sina_openid = "";

	String phone = "";

	String password = "";

	String member_sex = "";

	/**
	 * member_name and member_face start as "", so a profile field that is not filled in is sent
	 * empty, not null.
	 */
	String member_name = "";

	String member_face = "";

	public void setWechat_openid(String wechat_openid) {
		this.wechat_openid = wechat_openid;
	}

	public void setSina_openid(String sina_openid) {
		this.sina_openid = sina_openid;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setMember_sex(String member_sex) {
		this.member_sex = member_sex;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public void setMember_face(String member_face) {
		this.member_face = member_face;
	}
}
