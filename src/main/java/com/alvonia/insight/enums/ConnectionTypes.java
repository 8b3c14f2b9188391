package com.alvonia.insight.enums;

/**
 * Kind of the active data connection.
 */
public enum ConnectionTypes {
	/**
	 * Unknown also covers connected networks that are neither mobile nor Wi-Fi.
	 */
	Unknown, Mobile, WiFi
}
