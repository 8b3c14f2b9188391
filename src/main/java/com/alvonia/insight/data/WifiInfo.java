package com.alvonia.insight.data;

/**
 * Snapshot of the Wi-Fi connection. The SSID is given without quotes and is empty when not connected.
 */
public class WifiInfo {
	public String WifiSSID = "";
	/**
	 * Empty when not connected or when no BSSID is reported.
	 */
	public String WifiBSSID_Full = "";
	/** Link speed in bit/s. */
	public long WifiLinkSpeedBps;
}
