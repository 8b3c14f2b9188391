package com.alvonia.insight.results;

import com.alvonia.insight.results.speedtest.MeasurementPointUdpThroughput;

import java.util.ArrayList;

/**
 * A UDP test, measured on the client's and on the server's side. Rates are in bit/s.
 */
public class UdpThroughputResult extends P3TestResult {
	public int MeasurementPackageSizeClient;
	public int MeasurementPackageSizeServer;
	public MeasurementPointUdpThroughput[] MeasurementPointsClient = new MeasurementPointUdpThroughput[0];
	public MeasurementPointUdpThroughput[] MeasurementPointsServer = new MeasurementPointUdpThroughput[0];
	public long ThroughputRateClientAvg, ThroughputRateClientMax;
	public long ThroughputRateServerAvg, ThroughputRateServerMax;

	public UdpThroughputResult(String projectId, String guid) {
		super(projectId, guid);
	}

	/**
	 * Only the mean and the maximum are kept from the summary; no points give 0 for both.
	 */
	public void calculateClientStats(ArrayList points) {
		MeasurementPointsClient = toArray(points);
		long[] stats = summarize(rates(MeasurementPointsClient));
		ThroughputRateClientAvg = stats[1];
		ThroughputRateClientMax = stats[3];
	}

	public void calculateServerStats(ArrayList points) {
		MeasurementPointsServer = toArray(points);
		long[] stats = summarize(rates(MeasurementPointsServer));
		ThroughputRateServerAvg = stats[1];
		ThroughputRateServerMax = stats[3];
	}

	private static MeasurementPointUdpThroughput[] toArray(ArrayList points) {
		// The list must hold only MeasurementPointUdpThroughput, or toArray throws
		// ArrayStoreException.
		return (MeasurementPointUdpThroughput[]) points.toArray(new MeasurementPointUdpThroughput[points.size()]);
	}

	private static long[] rates(MeasurementPointUdpThroughput[] points) {
		long[] rates = new long[points.length];
		for (int i = 0; i < rates.length; i++)
			rates[i] = points[i].ThroughputRate;
		return rates;
	}
}
