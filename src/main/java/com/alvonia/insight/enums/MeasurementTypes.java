package com.alvonia.insight.enums;

public enum MeasurementTypes {
	/**
	 * The only member; LatencyResult.MeasurementType stays null until set.
	 */
	IPING
}
