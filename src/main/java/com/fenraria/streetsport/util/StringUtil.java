/*
 * Holds a single static text test. It checks for null before trim, so null never throws.
 */
package com.fenraria.streetsport.util;

public class StringUtil {
	/** True for null, empty or only white space. */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}
}
