package com.alvonia.insight.data;

/**
 * Text fields start empty and SdkVersion 0 until filled.
 */
public class DeviceInfo {
	public String DeviceManufacturer = "";
	public String DeviceName = "";
	public String OSVersion = "";
	public int SdkVersion;
}
