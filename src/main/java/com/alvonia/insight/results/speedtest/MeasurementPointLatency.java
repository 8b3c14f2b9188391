package com.alvonia.insight.results.speedtest;

/**
 * MeasurementPoint class for latency measurement results
 */
public class MeasurementPointLatency extends MeasurementPointBase implements Cloneable {

    public MeasurementPointLatency() { }

    /**
     * The rtt data is set here
     */
    public int Rtt = -1;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The shallow copy is enough here because the only field added is a primitive.
        return super.clone();
    }
}
