package com.alvonia.insight.results;

import com.alvonia.insight.results.speedtest.MeasurementPointThroughput;

import java.util.ArrayList;

/**
 * A TCP or FTP download or upload test. Rates are in bit/s, MeasurementDuration in ns.
 */
public class BandwidthResult extends P3TestResult {
	public long BytesTransmitted;
	public int MeasurementDuration;
	public MeasurementPointThroughput[] MeasurementPoints = new MeasurementPointThroughput[0];
	public long ThroughputRateMin, ThroughputRateAvg, ThroughputRateMed, ThroughputRateMax;

	public BandwidthResult(String projectId, String guid) {
		super(projectId, guid);
	}

	/**
	 * The list must hold only MeasurementPointThroughput, or toArray throws ArrayStoreException.
	 * An empty list sets every rate statistic to 0.
	 */
	public void calculateStats(ArrayList points) {
		MeasurementPoints = (MeasurementPointThroughput[]) points
				.toArray(new MeasurementPointThroughput[points.size()]);
		long[] rates = new long[MeasurementPoints.length];
		for (int i = 0; i < rates.length; i++)
			rates[i] = MeasurementPoints[i].ThroughputRate;
		long[] stats = summarize(rates);
		ThroughputRateMin = stats[0];
		ThroughputRateAvg = stats[1];
		ThroughputRateMed = stats[2];
		ThroughputRateMax = stats[3];
	}
}
