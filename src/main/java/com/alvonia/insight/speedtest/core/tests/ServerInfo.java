package com.alvonia.insight.speedtest.core.tests;

/**
 * A speed-test server under its candidate addresses (host names or IPs).
 */
public class ServerInfo {
	/**
	 * Starts empty rather than null, so a loop over a fresh instance does nothing.
	 */
	public String[] addresses = new String[0];
}
