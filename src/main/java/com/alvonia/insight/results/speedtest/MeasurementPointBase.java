package com.alvonia.insight.results.speedtest;

import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.NetworkTypes;

/**
 * What every measurement point holds: ms since the test's start, and the radio at that time.
 */
public class MeasurementPointBase implements Cloneable {
	/**
	 * Milliseconds since the test's start.
	 */
	public long Delta;
	public ConnectionTypes ConnectionType = ConnectionTypes.Unknown;
	public NetworkTypes NetworkType = NetworkTypes.Unknown;
	public int RxLev;

	/**
	 * Object.clone copies field by field. The enum and primitive fields here are then independent,
	 * but fields added in subclasses are shared between the copies.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
