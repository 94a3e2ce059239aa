/*
 * Extends CommonRes with the session token and the member. The token defaults to empty text, so a
 * reply without a token yields empty text rather than null.
 */
package com.fenraria.streetsport.bean.res;

import com.fenraria.streetsport.bean.model.MemberModel;

/**
 * Answer to a login or third party register: the session token and the member. data starts as an
 * empty MemberModel, so a reply without it reads as empty text rather than null.
 */
public class LoginRes extends CommonRes {
	String token = "";
	MemberModel data = new MemberModel();

	public String getToken() {
		return token;
	}

	public MemberModel getData() {
		return data;
	}
}
