/*
 * Holds one static helper that checks a string for non-blank content.
 */
package com.lantavio.common.util;

public class StringUtils {

	/**
	 * 字符串不为null且含有非空白字符
	 */
	public static boolean hasText(String str) {
		return str != null && str.trim().length() > 0;
	}

}
