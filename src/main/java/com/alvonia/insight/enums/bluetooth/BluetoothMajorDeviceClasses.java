package com.alvonia.insight.enums.bluetooth;

public enum BluetoothMajorDeviceClasses {
	/**
	 * Misc, Uncategorized and Unknown are three distinct members.
	 */
	Computer, Health, AudioVideo, Imaging, Networking, Peripheral, Phone, Toy, Wearable, Misc, Uncategorized, Unknown
}
