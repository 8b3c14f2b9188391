package com.alvonia.insight.utils;

public class StringUtils {

	/**
	 * Never returns null: null becomes an empty string, anything else is trimmed.
	 */
	public static String sanitize(String s) {
		// trim() drops leading and trailing characters up to U+0020, control characters included.
		return s == null ? "" : s.trim();
	}
}
