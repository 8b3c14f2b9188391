package com.alvonia.insight.speedtest.core.tests.udp;

import com.alvonia.insight.speedtest.core.tests.ServerInfo;
import com.alvonia.insight.speedtest.core.tests.TestConfig;
import com.alvonia.insight.speedtest.core.tests.TestType;

/**
 * A UDP test's config. A side whose settings are null sends nothing.
 */
public class TestConfigExtra extends TestConfig {
	/**
	 * Public and typed as Object: these are set after construction, and their type is not checked
	 * here.
	 */
	public Object clientSettings;
	public Object serverSettings;

	public TestConfigExtra(TestType testType, ServerInfo controlServer) {
		super(testType, controlServer);
	}
}
