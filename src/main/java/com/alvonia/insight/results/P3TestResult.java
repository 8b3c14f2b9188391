package com.alvonia.insight.results;

import com.alvonia.insight.data.BatteryInfo;
import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.MemoryInfo;
import com.alvonia.insight.data.QuestionAnswerPair;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.data.TrafficInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.enums.IpVersions;
import com.alvonia.insight.enums.SpeedtestEndStates;
import com.alvonia.insight.speedtest.TestErrorReason;

import java.util.Arrays;

/**
 * What every speed test result holds: where it ran, how far it got, and the device's state at its start
 * and end. Connecting times are in ms.
 */
public class P3TestResult extends BaseResult {
	public String Meta = "";
	public String CampaignId = "";
	public String IMEI = "";
	public String IMSI = "";
	public String QuestionnaireName = "";
	public QuestionAnswerPair[] QuestionAnswerList = new QuestionAnswerPair[0];
	public String Server = "";
	public IpVersions IpVersion = IpVersions.Unknown;
	/**
	 * No default; it stays null until set.
	 */
	public SpeedtestEndStates TestEndState;
	/**
	 * The full name is needed because the plain name here would refer to this field, not the enum
	 * type.
	 */
	public TestErrorReason TestErrorReason = com.alvonia.insight.speedtest.TestErrorReason.OK;
	public boolean Success;
	public DeviceInfo DeviceInfo = new DeviceInfo();

	public long ConnectingTimeControlServer;
	public long ConnectingTimeTestServerControl;
	public long ConnectingTimeTestServerSockets;

	/**
	 * These snapshots stay null until set, unlike DeviceInfo.
	 */
	public BatteryInfo BatteryInfoOnStart, BatteryInfoOnEnd;
	public LocationInfo LocationInfoOnStart, LocationInfoOnEnd;
	public MemoryInfo MemoryInfoOnStart, MemoryInfoOnEnd;
	public RadioInfo RadioInfoOnStart, RadioInfoOnEnd;
	public TimeInfo TimeInfoOnStart, TimeInfoOnEnd;
	public TrafficInfo TrafficInfoOnStart, TrafficInfoOnEnd;
	public WifiInfo WifiInfoOnStart, WifiInfoOnEnd;

	public P3TestResult(String projectId, String guid) {
		super(projectId, guid);
	}

	/**
	 * Minimum, mean, median and maximum of the values; all 0 for none.
	 */
	protected static long[] summarize(long[] values) {
		// No values give four zeros rather than an exception.
		if (values.length == 0)
			return new long[4];
		// Sorted on a copy, so the caller's array keeps its order.
		long[] sorted = values.clone();
		Arrays.sort(sorted);
		long sum = 0;
		for (long v : sorted)
			sum += v;
		int n = sorted.length;
		// An even count averages the two middle values, truncated. For example, 10, 20, 30 and 41
		// give median 25 and mean 101 / 4 = 25.
		long median = n % 2 == 1 ? sorted[n / 2] : (sorted[n / 2 - 1] + sorted[n / 2]) / 2;
		return new long[] { sorted[0], sum / n, median, sorted[n - 1] };
	}
}
