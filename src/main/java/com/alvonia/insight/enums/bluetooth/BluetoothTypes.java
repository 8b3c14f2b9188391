package com.alvonia.insight.enums.bluetooth;

public enum BluetoothTypes {
	/**
	 * There is no Unknown member; null in BluetoothDevice marks an unreported type.
	 */
	Classic, LowEnergy, DualMode
}
