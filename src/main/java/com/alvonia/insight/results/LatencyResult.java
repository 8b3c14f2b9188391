package com.alvonia.insight.results;

import com.alvonia.insight.controller.RadioController;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.MeasurementTypes;
import com.alvonia.insight.enums.NetworkGenerations;
import com.alvonia.insight.enums.ScreenStates;
import com.alvonia.insight.results.speedtest.MeasurementPointLatency;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A latency test (TCP or ICMP ping). Rtt figures are in ms and count answered pings only; the RAT shares
 * are the fractions of points taken on each kind of network.
 */
public class LatencyResult extends P3TestResult {
	public String LtrId = "";
	public MeasurementTypes MeasurementType;
	public int Pings;
	public int SuccessfulPings;
	public ScreenStates ScreenStateOnStart = ScreenStates.Unknown;
	public ScreenStates ScreenStateOnEnd = ScreenStates.Unknown;
	public long DurationOverall;
	public long DurationOverallNoSleep;
	public MeasurementPointLatency[] MeasurementPoints = new MeasurementPointLatency[0];
	public long RttMin, RttAvg, RttMed, RttMax;
	public double RatShareWiFi, RatShare2G, RatShare3G, RatShare4G, RatShareUnknown;

	public LatencyResult(String projectId, String guid) {
		super(projectId, guid);
	}

	public void calculateStats(ArrayList points) {
		// The list must hold only MeasurementPointLatency, or toArray throws ArrayStoreException.
		MeasurementPoints = (MeasurementPointLatency[]) points.toArray(new MeasurementPointLatency[points.size()]);
		int answered = 0;
		long[] rtts = new long[MeasurementPoints.length];
		for (MeasurementPointLatency point : MeasurementPoints) {
			// A negative Rtt marks an unanswered ping. It stays in MeasurementPoints but is left
			// out of the Rtt figures. For example, 20, -1 and 40 give min 20, avg 30, med 30 and
			// max 40.
			if (point.Rtt >= 0)
				rtts[answered++] = point.Rtt;
		}
		// Trimmed to the answered count, so the unused zero slots do not enter the statistics.
		// With no answers, every Rtt figure is 0.
		long[] stats = summarize(Arrays.copyOf(rtts, answered));
		RttMin = stats[0];
		RttAvg = stats[1];
		RttMed = stats[2];
		RttMax = stats[3];
	}

	public void calcRatShare(MeasurementPointLatency[] points) {
		RatShareWiFi = RatShare2G = RatShare3G = RatShare4G = RatShareUnknown = 0;
		// With no points, all shares stay 0 instead of dividing by zero.
		if (points.length == 0)
			return;
		// Each point weighs 1/n. For example, with 4 points of which one is on Wi-Fi, RatShareWiFi
		// is 0.25. The shares add up to 1 within rounding.
		double share = 1.0 / points.length;
		for (MeasurementPointLatency point : points) {
			NetworkGenerations generation = RadioController.getNetworkGeneration(point.NetworkType);
			// Wi-Fi is tested first, so a Wi-Fi point counts as Wi-Fi whatever its NetworkType. A
			// null NetworkType makes getNetworkGeneration throw.
			if (point.ConnectionType == ConnectionTypes.WiFi)
				RatShareWiFi += share;
			else if (generation == NetworkGenerations.Gen2)
				RatShare2G += share;
			else if (generation == NetworkGenerations.Gen3)
				RatShare3G += share;
			else if (generation == NetworkGenerations.Gen4)
				RatShare4G += share;
			else
				RatShareUnknown += share;
		}
	}
}
