/*
 * Holds what a payment SDK needs to start a payment. Every field defaults to empty text and only
 * getters exist, so the values stay as the reply gave them. It does not extend CommonRes and
 * travels inside PayInfoRes.
 */
package com.fenraria.streetsport.bean.res;

/**
 * 支付信息: the fields of a WeChat PayReq, and app_response, the order string Alipay is handed.
 */
public class PayInfo {
	String appid = "";
	String partnerid = "";
	String prepayid = "";
	String noncestr = "";
	String timestamp = "";
	String pk = "";
	String sign = "";
	String app_response = "";

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getPk() {
		return pk;
	}

	public String getSign() {
		return sign;
	}

	public String getApp_response() {
		return app_response;
	}
}
