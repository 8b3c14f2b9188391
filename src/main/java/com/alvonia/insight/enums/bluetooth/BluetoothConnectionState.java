package com.alvonia.insight.enums.bluetooth;

public enum BluetoothConnectionState {
	/**
	 * Unknown is the BluetoothInfo default, kept apart from Disconnected.
	 */
	Connecting, Connected, Disconnecting, Disconnected, Unknown
}
