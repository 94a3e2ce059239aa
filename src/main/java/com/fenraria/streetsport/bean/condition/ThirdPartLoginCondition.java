/*
 * Carries a wechat_openid and a sina_openid as two independent strings, both empty until set.
 * Nothing here requires either one or stops both from being filled.
 */
package com.fenraria.streetsport.bean.condition;

public class ThirdPartLoginCondition {
	String wechat_openid = "";

	String sina_openid = "";

	public String getWechat_openid() {
		return wechat_openid;
	}

	public void setWechat_openid(String wechat_openid) {
		this.wechat_openid = wechat_openid;
	}

	public String getSina_openid() {
		return sina_openid;
	}

	public void setSina_openid(String sina_openid) {
		this.sina_openid = sina_openid;
	}
	
}
