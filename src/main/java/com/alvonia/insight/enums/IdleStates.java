package com.alvonia.insight.enums;

/**
 * Device idle (doze) state; Unknown before API 23.
 */
public enum IdleStates {
	/**
	 * Unknown is also the default for both idle state fields of a result.
	 */
	Unknown, NonIdle, Idle
}
