package com.alvonia.insight.util;

import android.net.TrafficStats;

/**
 * Mobile byte counters since boot, -1 where the device has none.
 */
public class TrafficCounters {

	/**
	 * Values pass through unchanged, so check for -1 before taking differences.
	 */
	public static long getMobileRxBytes() {
		return TrafficStats.getMobileRxBytes();
	}

	public static long getMobileTxBytes() {
		return TrafficStats.getMobileTxBytes();
	}
}
