package com.alvonia.insight.speedtest.core.tests;

/**
 * Configuration of one speed test: its type and the control server it is run through.
 */
public class TestConfig {
	/**
	 * Both fields are fixed at construction, and neither is checked for null here.
	 */
	private final TestType testType;
	private final ServerInfo controlServer;

	public TestConfig(TestType testType, ServerInfo controlServer) {
		this.testType = testType;
		this.controlServer = controlServer;
	}

	public TestType getTestType() {
		return testType;
	}

	public ServerInfo getControlServer() {
		return controlServer;
	}
}
