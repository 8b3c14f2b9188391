package com.alvonia.insight.data;

/**
 * A location fix. Provider stays empty when no fix was available.
 */
public class LocationInfo {
	public String LocationProvider = "";
	/**
	 * The coordinates are 0 without a fix, so test LocationProvider rather than them.
	 */
	public double LocationLatitude;
	public double LocationLongitude;
	public double LocationAltitude;
	public float LocationAccuracy;
	public float LocationSpeed;
	public long LocationTimestampMillis;
}
