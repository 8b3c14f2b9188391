package com.alvonia.insight.enums;

/**
 * Trust store a connectivity test used: the SDK's own, or the system's when the own one is missing.
 */
public enum CtTestTypes {
	/**
	 * ConnectivityTestResult.TestType has no default and stays null until set.
	 */
	SSLOwnTs, SSLSystemTs
}
