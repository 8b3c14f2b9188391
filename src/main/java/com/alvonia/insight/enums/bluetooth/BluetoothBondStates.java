package com.alvonia.insight.enums.bluetooth;

public enum BluetoothBondStates {
	/**
	 * There is no Unknown member; an unreported bond state is null in BluetoothDevice.
	 */
	None, Bonding, Bonded
}
