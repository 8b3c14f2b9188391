/*
 * Holds sent (Tx) and received (Rx) byte counts in total, over mobile and over Wi-Fi.
 */
package com.alvonia.insight.data;

public class TrafficInfo implements Cloneable {
	public long TotalTxBytes;
	public long TotalRxBytes;
	public long MobileTxBytes;
	public long MobileRxBytes;
	public long WifiTxBytes;
	public long WifiRxBytes;
	
	public TrafficInfo() {
		
	}
	
	/**
	 * A shallow copy suffices, since every field is a long.
	 */
	public Object clone() throws CloneNotSupportedException {
		return (Object)super.clone();
	}
}
