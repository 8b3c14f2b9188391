package com.alvonia.insight.enums;

public enum ScreenStates {
	/**
	 * Unknown is the default of the screen state fields in results.
	 */
	Unknown, On, Off
}
