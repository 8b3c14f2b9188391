/*
 * Holds one timed sample of signal level and receive and transmit throughput, tagged with its
 * connection type, network type and location.
 */
package com.alvonia.insight.results.appusage;

import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.NetworkTypes;

/**
 * Holds information about the network throughput at a certain point in time
 */
public class MeasurementPointRssThroughput {

    public MeasurementPointRssThroughput() { }

    public long Delta;
    public int RxLevel;
    public int ThroughputRateRx;
    public int ThroughputRateTx;
    /**
     * The background rates default to -1, while the foreground rates start at 0.
     */
    public int ThroughputRateRxBackground = -1;
    public int ThroughputRateTxBackground = -1;
    public ConnectionTypes ConnectionType;
    public NetworkTypes NetworkType;
    public LocationInfo LocationInfo;

    {
        // This block runs before the constructor body, so every new point starts with Unknown
        // types and its own LocationInfo instead of nulls.
        ConnectionType = ConnectionTypes.Unknown;
        NetworkType = NetworkTypes.Unknown;
        LocationInfo = new LocationInfo();
    }
}
