package com.alvonia.insight.speedtest.core.tests;

/**
 * The test a sample report belongs to.
 */
public class TestPoint {
	/**
	 * Fixed at construction, so a report keeps the test type it was made for.
	 */
	private final TestType testType;

	public TestPoint(TestType testType) {
		this.testType = testType;
	}

	public TestType getTestType() {
		return testType;
	}
}
