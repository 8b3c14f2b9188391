package com.alvonia.insight.enums;

public enum TimeSources {
	/**
	 * Device is the default of TimeInfo.TimeSource.
	 */
	Device, NTP, GPS
}
