package com.alvonia.insight.data.device;

import com.alvonia.insight.enums.bluetooth.BluetoothBondStates;
import com.alvonia.insight.enums.bluetooth.BluetoothDeviceClasses;
import com.alvonia.insight.enums.bluetooth.BluetoothMajorDeviceClasses;
import com.alvonia.insight.enums.bluetooth.BluetoothTypes;

/**
 * One Bluetooth device. Fields the platform does not report stay null.
 */
public class BluetoothDevice {
	public String Name;
	/**
	 * BluetoothTypes and BluetoothBondStates have no Unknown member, so null is their only "not
	 * reported" value.
	 */
	public BluetoothTypes Type;
	public BluetoothBondStates BondState;
	public BluetoothDeviceClasses DeviceClass;
	public BluetoothMajorDeviceClasses MajorDeviceClass;
}
