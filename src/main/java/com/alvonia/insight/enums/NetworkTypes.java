package com.alvonia.insight.enums;

/**
 * Radio network type, one per TelephonyManager NETWORK_TYPE_* code.
 */
public enum NetworkTypes {
	/**
	 * Each code must equal the platform's NETWORK_TYPE_* value, because fromCode matches
	 * getNetworkType against it.
	 */
	Unknown(0), GPRS(1), EDGE(2), UMTS(3), CDMA(4), EVDO_0(5), EVDO_A(6), RTT1x(7), HSDPA(8), HSUPA(9), HSPA(10),
	IDEN(11), EVDO_B(12), LTE(13), EHRPD(14), HSPAP(15), GSM(16);

	private final int code;

	NetworkTypes(int code) {
		this.code = code;
	}

	public static NetworkTypes fromCode(int code) {
		for (NetworkTypes type : values()) {
			if (type.code == code)
				return type;
		}
		// Any code without a member maps to Unknown rather than throwing.
		return Unknown;
	}
}
