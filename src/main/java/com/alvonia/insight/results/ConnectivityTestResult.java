package com.alvonia.insight.results;

import com.alvonia.insight.data.BatteryInfo;
import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.IspInfo;
import com.alvonia.insight.data.LocationInfo;
import com.alvonia.insight.data.MemoryInfo;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.StorageInfo;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.data.TrafficInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.enums.CtTestTypes;
import com.alvonia.insight.enums.IdleStates;
import com.alvonia.insight.enums.ScreenStates;

/**
 * One connectivity test: DNS, TCP connect and TLS to the test host, then an HTTP GET of the test file.
 * Durations are in ms; the error texts are appended to, so they start empty.
 */
public class ConnectivityTestResult extends BaseResult {
	public String CtId = "";
	public String ErrorReason = "";
	public String SslException = "";
	public String ServerIp = "";
	public String ServerHostname = "";
	public String ServerFilename = "";
	public String AmazonId = "";
	/**
	 * StatsDatabase takes the day from the first ten characters of this field, so it must not be
	 * null.
	 */
	public String TestTimestamp = "";
	public String TruststoreTimestamp = "";
	/**
	 * No default; it stays null until set.
	 */
	public CtTestTypes TestType;
	public boolean LocalhostPingSuccess;
	public boolean Success;
	public int HTTPStatus;

	public long DurationDNS;
	public long DurationTcpConnect;
	public long DurationSSL;
	public long DurationHttpGetCommand;
	public long DurationHttpReceive;
	public long DurationOverall;
	public long DurationOverallNoSleep;
	public long HeaderBytesRead;
	/**
	 * Summed per day into the statistics table.
	 */
	public long BytesRead;

	/**
	 * The snapshots are created with the result, so they are non-null unless replaced.
	 */
	public LocationInfo LocationInfo = new LocationInfo();
	public BatteryInfo BatteryInfo = new BatteryInfo();
	public DeviceInfo DeviceInfo = new DeviceInfo();
	public MemoryInfo MemoryInfo = new MemoryInfo();
	public RadioInfo RadioInfo = new RadioInfo();
	public StorageInfo StorageInfo = new StorageInfo();
	public WifiInfo WifiInfo = new WifiInfo();
	public TrafficInfo TrafficInfo = new TrafficInfo();
	public TimeInfo TimeInfo = new TimeInfo();
	public IspInfo IspInfo = new IspInfo();
	public ScreenStates ScreenState = ScreenStates.Unknown;
	public IdleStates IdleStateOnStart = IdleStates.Unknown;
	public IdleStates IdleStateOnEnd = IdleStates.Unknown;

	public ConnectivityTestResult(String projectId, String guid) {
		super(projectId, guid);
	}
}
