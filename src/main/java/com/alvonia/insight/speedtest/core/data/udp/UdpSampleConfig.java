package com.alvonia.insight.speedtest.core.data.udp;

/**
 * Packet counts of a UDP test, running totals up to the end of one sample.
 */
public class UdpSampleConfig {
	/**
	 * These are running totals, so one sample's own counts are the difference from the previous
	 * sample.
	 */
	public long sentPackets;
	public long receivedPackets;
	public long lostPackets;
	public long outOfOrderPackets;
	public long duplicatePackets;
}
