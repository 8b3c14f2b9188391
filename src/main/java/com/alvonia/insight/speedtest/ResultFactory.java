package com.alvonia.insight.speedtest;

import app.image.TestErrorInfo;

import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.results.speedtest.MeasurementPointBase;
import com.alvonia.insight.results.speedtest.MeasurementPointLatency;
import com.alvonia.insight.results.speedtest.MeasurementPointThroughput;
import com.alvonia.insight.results.speedtest.MeasurementPointUdpThroughput;

import java.util.ArrayList;

/**
 * Builds measurement points from engine samples and matches them to the radio and Wi-Fi snapshots taken
 * every sample delay.
 */
public class ResultFactory {

	public static TestErrorReason toErrorReason(TestErrorInfo errorInfo) {
		if (errorInfo == null)
			return TestErrorReason.OK;
		// A null error is OK, and any error without its own case becomes ConnectionFailed.
		switch (errorInfo) {
		case TIMEOUT:
			return TestErrorReason.Timeout;
		case SERVER_ERROR:
			return TestErrorReason.ServerError;
		default:
			return TestErrorReason.ConnectionFailed;
		}
	}

	/**
	 * The snapshot taken at time ms, when one was taken every delay ms; the last one past the end, an empty
	 * RadioInfo when there is none.
	 */
	public static RadioInfo getRadioInfoAt(int ms, int delay, ArrayList radioInfos) {
		Object info = snapshotAt(ms, delay, radioInfos);
		// The list must hold RadioInfo, or the cast throws ClassCastException. The result is never
		// null.
		return info != null ? (RadioInfo) info : new RadioInfo();
	}

	public static WifiInfo getWifiInfoAt(int ms, int delay, ArrayList wifiInfos) {
		Object info = snapshotAt(ms, delay, wifiInfos);
		return info != null ? (WifiInfo) info : new WifiInfo();
	}

	private static Object snapshotAt(int ms, int delay, ArrayList snapshots) {
		if (snapshots == null || snapshots.isEmpty())
			return null;
		// The index is ms / delay; for example, ms 2500 with delay 1000 picks the third snapshot.
		// A time past the end gives the last snapshot, a negative one the first, and a delay of 0
		// or less always the first.
		int index = delay > 0 ? ms / delay : 0;
		return snapshots.get(Math.max(0, Math.min(index, snapshots.size() - 1)));
	}

	public static MeasurementPointLatency createLatencyPoint(long rttMs, RadioInfo radioInfo, long delta) {
		MeasurementPointLatency point = new MeasurementPointLatency();
		// Negative values pass through unchanged and mark an unanswered ping in LatencyResult.
		point.Rtt = (int) rttMs;
		setBase(point, radioInfo, delta);
		return point;
	}

	/**
	 * bytes moved in ms milliseconds; null for an empty interval.
	 */
	public static MeasurementPointThroughput createThroughputPoint(long bytes, long ms, RadioInfo radioInfo,
			WifiInfo wifiInfo, long delta) {
		// Callers must skip the null returned for an interval of 0 or less ms.
		if (ms <= 0)
			return null;
		MeasurementPointThroughput point = new MeasurementPointThroughput();
		point.BytesTransmitted = bytes;
		// The rate is in bit/s: bytes * 8 * 1000 / ms. For example, 125,000 bytes in 1000 ms give
		// 1,000,000 bit/s.
		point.ThroughputRate = (int) (bytes * 8 * 1000 / ms);
		point.WifiInfo = wifiInfo;
		setBase(point, radioInfo, delta);
		return point;
	}

	/**
	 * The counts are running totals up to delta ms, so the rate is the mean since the test's start.
	 */
	public static MeasurementPointUdpThroughput createUdpMeasurementPoint(long sent, long received, int packageSize,
			long lost, long outOfOrder, long duplicate, RadioInfo radioInfo, WifiInfo wifiInfo, int delta) {
		MeasurementPointUdpThroughput point = new MeasurementPointUdpThroughput();
		point.PackagesReceived = received;
		// For example, 1000 packets of 1250 bytes at delta 2000 ms give 1000 * 1250 * 8 * 1000 /
		// 2000 = 5,000,000 bit/s. A delta of 0 or less gives 0.
		point.ThroughputRate = delta > 0 ? (int) (received * packageSize * 8 * 1000 / delta) : 0;
		point.RadioInfo = radioInfo;
		point.WifiInfo = wifiInfo;
		setBase(point, radioInfo, delta);
		return point;
	}

	/**
	 * radioInfo must not be null; getRadioInfoAt never returns null.
	 */
	private static void setBase(MeasurementPointBase point, RadioInfo radioInfo, long delta) {
		point.Delta = delta;
		point.ConnectionType = radioInfo.ConnectionType;
		point.NetworkType = radioInfo.NetworkType;
		point.RxLev = radioInfo.RXLevel;
	}
}
