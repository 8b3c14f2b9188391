package com.alvonia.insight.enums;

public enum MemoryStates {
	/**
	 * Unknown is kept apart from the two known states, Normal and Low.
	 */
	Unknown, Normal, Low
}
