package com.alvonia.insight.util;

import java.util.Locale;

/**
 * Formats a time as "yyyy-MM-dd HH:mm:ss.SSS", optionally followed by its UTC offset (" +01:00").
 */
public class TimeBinFormatter {

	public static String format(int year, int month, int day, int hour, int minute, int second, int millis,
			boolean withOffset, int tzOffsetMillis) {
		// The month is printed as passed, so callers give 1 to 12.
		String s = String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d.%03d", year, month, day, hour, minute,
				second, millis);
		if (withOffset) {
			// Leftover seconds of the offset are dropped; -16200000 ms gives 270 minutes, which
			// prints as " -04:30".
			int minutes = Math.abs(tzOffsetMillis) / 60000;
			s += String.format(Locale.US, " %s%02d:%02d", tzOffsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
		}
		return s;
	}
}
