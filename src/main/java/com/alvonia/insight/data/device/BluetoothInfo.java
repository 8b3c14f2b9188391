package com.alvonia.insight.data.device;

import com.alvonia.insight.enums.bluetooth.BluetoothConnectionState;

public class BluetoothInfo {
	public boolean MissingPermission;
	public boolean BluetoothEnabled;
	/**
	 * The device lists start as empty arrays, not null, so they can be iterated without checks.
	 */
	public BluetoothDevice[] PairedBluetoothDevices = new BluetoothDevice[0];
	public BluetoothDevice[] ConnectedHealthBluetoothDevices = new BluetoothDevice[0];
	public BluetoothDevice[] ConnectedHeadsetBluetoothDevices = new BluetoothDevice[0];
	public BluetoothDevice[] ConnectedA2DPBluetoothDevices = new BluetoothDevice[0];
	/**
	 * Unknown is kept apart from Disconnected: it means no state was set.
	 */
	public BluetoothConnectionState HealthConnectionState = BluetoothConnectionState.Unknown;
	public BluetoothConnectionState HeadsetConnectionState = BluetoothConnectionState.Unknown;
	public BluetoothConnectionState A2DPConnectionState = BluetoothConnectionState.Unknown;
}
