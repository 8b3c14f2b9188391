package com.alvonia.insight.data;

import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.NetworkTypes;

/**
 * Snapshot of the cell radio. MCC and MNC are never null; both are empty without a network operator.
 */
public class RadioInfo {
	/**
	 * Enum fields start as Unknown instead of null, so readers need no null check.
	 */
	public ConnectionTypes ConnectionType = ConnectionTypes.Unknown;
	public NetworkTypes NetworkType = NetworkTypes.Unknown;
	/** Signal level in dBm, 0 when unknown. */
	public int RXLevel;
	public boolean IsRoaming;
	public String MCC = "";
	public String MNC = "";
}
