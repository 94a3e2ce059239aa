/*
 * Carries one wechat_group_id beside the inherited CommonCondition fields; unset, it reads as an
 * empty string.
 */
package com.fenraria.streetsport.bean.condition;

public class GetMemberByGroupIdCondition extends CommonCondition{
	String wechat_group_id = "";

	public String getWechat_group_id() {
		return wechat_group_id;
	}

	public void setWechat_group_id(String wechat_group_id) {
		this.wechat_group_id = wechat_group_id;
	}
}
