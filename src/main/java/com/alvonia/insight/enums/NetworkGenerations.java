package com.alvonia.insight.enums;

public enum NetworkGenerations {
	/**
	 * There is no Unknown member; getNetworkGeneration returns null instead.
	 */
	Gen2, Gen3, Gen4
}
