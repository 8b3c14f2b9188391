package com.alvonia.insight.enums;

public enum IpVersions {
	/**
	 * Unknown is the default of P3TestResult.IpVersion.
	 */
	Unknown, IPv4, IPv6
}
