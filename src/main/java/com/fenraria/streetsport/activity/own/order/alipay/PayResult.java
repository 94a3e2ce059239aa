/*
 * Splits the raw answer on ';' and, for each known key, keeps the text between "={" and the
 * closing "}".
 */
package com.fenraria.streetsport.activity.own.order.alipay;

/**
 * 支付宝支付结果: reads what PayTask.pay answers, "resultStatus={9000};result={...};memo={...}".
 * resultStatus 9000 is paid, 8000 is waiting to be confirmed, anything else failed or cancelled.
 */
public class PayResult {
	private String resultStatus = "";
	private String result = "";
	private String memo = "";

	public PayResult(String rawResult) {
		// A null answer leaves all three fields "".
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = value(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = value(part, "result");
			} else if (part.startsWith("memo")) {
				memo = value(part, "memo");
			}
		}
	}

	/**
	 * For "resultStatus={9000}" with key "resultStatus", it strips "resultStatus={" and "}" and
	 * returns "9000". A part without the braces gives "".
	 */
	private static String value(String part, String key) {
		String prefix = key + "={";
		return part.startsWith(prefix) && part.endsWith("}")
				? part.substring(prefix.length(), part.length() - 1) : "";
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
