package com.alvonia.insight.enums;

/**
 * The last stage a speed test reached.
 */
public enum SpeedtestEndStates {
	/**
	 * Listed in the order a test goes through them. P3TestResult.TestEndState stays null until
	 * set.
	 */
	ConnectingToControlServer, ConnectedToControlServer, ConnectingToTestServer, ConnectedToTestServer, TestStart, TestEnd, Finish
}
