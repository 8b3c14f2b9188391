/*
 * A throughput sample built on MeasurementPointBase that adds the rate, the bytes moved and Wi-Fi
 * details.
 */
package com.alvonia.insight.results.speedtest;

import com.alvonia.insight.data.WifiInfo;

/**
 * Measurement Point class for throughput results
 */
public class MeasurementPointThroughput extends MeasurementPointBase implements Cloneable {

    public MeasurementPointThroughput() { }

    public int ThroughputRate;
    public long BytesTransmitted;
    public WifiInfo WifiInfo;

    {
        // Each point gets its own WifiInfo, so a fresh point never holds null here.
        WifiInfo = new WifiInfo();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
