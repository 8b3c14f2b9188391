package com.alvonia.insight.controller;

import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;

import com.alvonia.insight.data.WifiInfo;

/**
 * The Wi-Fi connection and its byte counters (all traffic that is not mobile).
 */
public class WifiController {
	private final WifiManager wifiManager;

	public WifiController(Context context) {
		// Taken from the application context, so the manager does not hold a shorter-lived
		// context.
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}

	public WifiInfo getWifiInfo() {
		WifiInfo info = new WifiInfo();
		android.net.wifi.WifiInfo connection = wifiManager != null ? wifiManager.getConnectionInfo() : null;
		// A network id of -1 means no connected network, so all fields keep their empty defaults.
		if (connection != null && connection.getNetworkId() != -1) {
			String ssid = connection.getSSID();
			// Android gives a UTF-8 SSID in quotes.
			if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\""))
				ssid = ssid.substring(1, ssid.length() - 1);
			info.WifiSSID = ssid != null ? ssid : "";
			info.WifiBSSID_Full = connection.getBSSID() != null ? connection.getBSSID() : "";
			// getLinkSpeed is in Mbit/s, and a negative (unknown) speed becomes 0. For example, 72
			// gives 72,000,000 bit/s.
			info.WifiLinkSpeedBps = Math.max(0, connection.getLinkSpeed()) * 1000000L;
		}
		return info;
	}

	public long getWifiRxBytes() {
		return nonMobile(TrafficStats.getTotalRxBytes(), TrafficStats.getMobileRxBytes());
	}

	public long getWifiTxBytes() {
		return nonMobile(TrafficStats.getTotalTxBytes(), TrafficStats.getMobileTxBytes());
	}

	private static long nonMobile(long total, long mobile) {
		// An unsupported total (negative) gives 0. An unsupported mobile count counts as 0, so the
		// whole total is returned.
		return total < 0 ? 0 : total - Math.max(0, mobile);
	}
}
