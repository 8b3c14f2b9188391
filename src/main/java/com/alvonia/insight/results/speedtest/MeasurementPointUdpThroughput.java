/*
 * A UDP throughput sample on MeasurementPointBase that holds the rate, the received packet count,
 * a jitter sum with the packet count it covers, and Wi-Fi and radio details.
 */
package com.alvonia.insight.results.speedtest;

import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.WifiInfo;

public class MeasurementPointUdpThroughput extends MeasurementPointBase implements Cloneable {

    public MeasurementPointUdpThroughput() { }

    public int ThroughputRate;
    public long PackagesReceived;
    public long JitterSum;
    public long JitterPackagesCount;
    public WifiInfo WifiInfo;
    public RadioInfo RadioInfo;

    {
        // Both info objects are made per instance, so a fresh point never returns null for them.
        WifiInfo = new WifiInfo();
        RadioInfo = new RadioInfo();
    }

    /**
     * Copies nothing beyond the base clone, so the copy shares the same WifiInfo and RadioInfo
     * objects.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
