package com.alvonia.insight.data;

/**
 * Battery state. BatteryLevel is the charge in percent, -1 when unknown.
 */
public class BatteryInfo {
	public float BatteryLevel = -1;
	/**
	 * Stays false both when discharging and when never read.
	 */
	public boolean BatteryCharging;
}
