/*
 * Runs speedtest measurements on Android in two ways: it listens to a test engine, and it runs its
 * own ICMP ping through the system ping command. Engine callbacks flow roughly in this order.
 * runForegroundTests resolves the server and IP version, the connection and test-state callbacks
 * record timings and start-of-test device snapshots, the report callbacks collect latency and
 * throughput points, and engineStateChanged computes statistics, takes end snapshots and saves the
 * result. All of these read and write one shared result field, which none of the engine callbacks
 * assign, so it must be set before they arrive. SamplingThreads fill radio and Wi-Fi lists that
 * are later matched to samples by elapsed time.
 */
package com.alvonia.insight.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.image.ExtendedTestReportListener;
import app.image.ControlEvent;
import app.image.EngineListener;
import engine.ForegroundTestListener;
import app.image.TestController;
import app.image.TestErrorInfo;
import app.image.TestFilter;
import engine.TestPointListener;
import app.image.TestReportListener;
import app.image.TestState;
import app.image.TestStateInfo;

import com.alvonia.insight.InsightConfig;
import com.alvonia.insight.InsightCore;
import com.alvonia.insight.DeviceInfoHelper;
import com.alvonia.insight.speedtest.SpeedtestListener;
import com.alvonia.insight.speedtest.SpeedtestEvent;
import com.alvonia.insight.speedtest.TestErrorReason;
import com.alvonia.insight.speedtest.ResultFactory;
import com.alvonia.insight.controller.BatteryController;
import com.alvonia.insight.controller.DeviceController;
import com.alvonia.insight.controller.LocationController;
import com.alvonia.insight.data.QuestionAnswerPair;
import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.enums.IpVersions;
import com.alvonia.insight.enums.MeasurementTypes;
import com.alvonia.insight.enums.SpeedtestEndStates;
import com.alvonia.insight.speedtest.core.data.udp.UdpSampleConfig;
import com.alvonia.insight.speedtest.core.tests.TestType;
import com.alvonia.insight.speedtest.core.tests.TestConfig;
import com.alvonia.insight.speedtest.core.tests.udp.TestConfigExtra;
import com.alvonia.insight.speedtest.core.tests.ServerInfo;
import com.alvonia.insight.speedtest.core.tests.TestPoint;
import com.alvonia.insight.speedtest.core.tests.PingEvent;
import com.alvonia.insight.utils.LtrIdGenerator;
import com.alvonia.insight.utils.StringUtils;
import com.alvonia.insight.time.TimeSyncManager;
import com.alvonia.insight.results.BandwidthResult;
import com.alvonia.insight.results.LatencyResult;
import com.alvonia.insight.results.P3TestResult;
import com.alvonia.insight.results.UdpThroughputResult;
import com.alvonia.insight.results.speedtest.MeasurementPointLatency;
import com.alvonia.insight.results.speedtest.MeasurementPointThroughput;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * Implements all five engine listener interfaces in one object, so every callback of a run writes
 * into the same lists, timers and result.
 */
public class SpeedtestManager implements ExtendedTestReportListener,
		TestPointListener, TestReportListener, ForegroundTestListener,
		EngineListener {
	/**
	 * Log tag used by the ping task's error logging.
	 */
	public static final String TAG = SpeedtestManager.class.getSimpleName();

	/**
	 * Lets reportPingTime seed timeOffset only once; nothing in this class sets it back to true.
	 */
	private boolean firstPingReport = true;
	/**
	 * timeOffset is a running timeline in ms shared by reportPingTime and reportTcpLocalStats;
	 * tcpStartTime keeps the engine's nanosecond start stamp for the download duration.
	 */
	private long timeOffset, tcpStartTime;
	/**
	 * Sum of download bytes from local stats plus upload bytes from remote samples, copied into
	 * BytesTransmitted.
	 */
	private long totalBytes;

	private SpeedtestListener speedtestListener;
	private Context context;
	private DeviceInfoHelper deviceInfoHelper;
	private String projectId;

	/**
	 * Copied into the result on save; startIcmpTest replaces it with a fresh empty list.
	 */
	private ArrayList questionAnswers;
	/**
	 * Per-sample points for each test kind; the UDP lists are read in saveResult as
	 * UdpSampleConfig entries.
	 */
	private ArrayList pingLatencies, downloadThroughputs, uploadThroughputs,
			clientUdpSamples, serverUdpSamples;
	/**
	 * Snapshot lists filled by sampler threads and later looked up by time offset, so a list
	 * should only be read once its sampler has stopped.
	 */
	private ArrayList uploadRadioInfos, uploadWifiInfos, clientRadioInfos,
			serverRadioInfos, clientWifiInfos, serverWifiInfos;
	private LocationController locationController;
	private BatteryController batteryController;

	/**
	 * Background snapshot threads; engineStateChanged stops them by clearing their running flag.
	 */
	private SamplingThread clientUdpSampler, serverUdpSampler, uploadSampler;

	/**
	 * The delay, in ms, turns a sample index into a time offset, and the count bounds both the
	 * sampler loop and the progress fraction.
	 */
	private int uploadSampleDelay, uploadSampleCount;
	private int clientSampleDelay, serverSampleDelay;
	private int clientSampleCount, serverSampleCount;

	/**
	 * Chooses which statistics engineStateChanged computes when a test ends.
	 */
	private TestType currentTestType;

	/**
	 * Shared result. Its runtime subtype picks the storage file type in saveResult, and it is also
	 * the lock object for engineStateChanged and reportPingTime.
	 */
	private P3TestResult result;

	private String questionnaireName;

	private int locationTimeoutMs = 10000;

	/**
	 * These hold SystemClock.elapsedRealtime stamps; the matching later state subtracts them to
	 * get connection times in ms.
	 */
	private long controlConnectStart;
	private long socketsSetupStart;
	private long testConnectStart;
	private long elapsedMs;
	/**
	 * Added to each RTT to advance the ping timeline.
	 */
	private int pingIntervalMs;

	/**
	 * Starts Unknown; resolveServerAddress treats Unknown the same as IPv4.
	 */
	private IpVersions ipVersion = IpVersions.Unknown;

	/**
	 * Handle returned by executeOnExecutor for the running ping task.
	 */
	private AsyncTask icmpTask;

	/**
	 * Metadata copied into every saved result; imei and imsi stay empty unless the config flag
	 * enables reading them.
	 */
	private String meta = "", campaignId = "", imsi = "", imei = "";

	/**
	 * A null listener fails fast with IllegalArgumentException. The project id and device helper
	 * are captured once here and reused by the ping task.
	 */
	public SpeedtestManager(SpeedtestListener speedtestListener,
			Context context) {
		if (speedtestListener == null)
			throw new IllegalArgumentException("ISpeedtestListener is NULL");
		this.speedtestListener = speedtestListener;
		this.context = context;

		InsightConfig config = InsightCore.getInsightConfig();
		projectId = config.PROJECT_ID();
		deviceInfoHelper = new DeviceInfoHelper(this.context);

		// Gets the same context that was stored in this.context.
		initFields(context, config);
	}

	/**
	 * Resolves each candidate host in order, skips any that fail DNS, and returns the first whose
	 * address family matches ipVersion. For example, with ipVersion IPv6 and candidates a (IPv4)
	 * and b (IPv6), the result is b. A null array or no match returns the empty string. The
	 * lookups block the calling thread.
	 */
	private String resolveServerAddress(String[] logicalServerAddresses) {
		String serverAddress = "";

		if (logicalServerAddresses != null) {
			for (String possibleServerAddress : logicalServerAddresses) {
				InetAddress addr = null;
				try {
					addr = InetAddress.getByName(possibleServerAddress);
				} catch (UnknownHostException e) {
					e.printStackTrace();
					continue;
				}

				// Both IPv4 and Unknown fall into the else branch and accept only IPv4 addresses.
				if (ipVersion == IpVersions.IPv6) {
					if (addr instanceof Inet6Address) {
						serverAddress = possibleServerAddress;
						break;
					}
				} else {
					if (addr instanceof Inet4Address) {
						serverAddress = possibleServerAddress;
						break;
					}
				}
			}
		}

		return serverAddress;
	}

	/**
	 * Builds the controllers and the empty lists that the callbacks and samplers append to.
	 */
	private void initFields(Context context, InsightConfig config) {
		locationController = new LocationController(this.context);
		batteryController = new BatteryController(this.context);

		questionAnswers = new ArrayList();

		pingLatencies = new ArrayList();
		downloadThroughputs = new ArrayList();
		uploadThroughputs = new ArrayList();
		clientUdpSamples = new ArrayList();
		serverUdpSamples = new ArrayList();

		uploadRadioInfos = new ArrayList();
		uploadWifiInfos = new ArrayList();
		clientRadioInfos = new ArrayList();
		serverRadioInfos = new ArrayList();
		clientWifiInfos = new ArrayList();
		serverWifiInfos = new ArrayList();

		// The identifiers are read only when the config flag is on; both values pass through
		// StringUtils.sanitize before being stored.
		if (config.BANDWDITH_TEST_MANAGER_GET_IMEI_IMSI()) {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = StringUtils.sanitize(telephonyManager.getDeviceId());
			imsi = StringUtils.sanitize(telephonyManager.getSubscriberId());
		}
	}

	/**
	 * Takes the IP version from the configured control server host rather than from the test
	 * configs. It then picks a matching server address from the first config only. result must
	 * already be set.
	 */
	private void applyServers(TestConfig[] speedtestConfigs) {
		InsightConfig config = InsightCore.getInsightConfig();

		ipVersion = resolveIpVersion(config.P3ST_CONTROL_SERVER());
		result.IpVersion = ipVersion;

		// A null or empty config array leaves result.Server untouched.
		if (speedtestConfigs != null && speedtestConfigs.length > 0) {
			ServerInfo testconfigControlServer = speedtestConfigs[0].getControlServer();
			if (testconfigControlServer != null)
				result.Server = resolveServerAddress(testconfigControlServer.addresses);
		}
	}

	/**
	 * A DNS lookup whose address type decides the version. An IPv6 literal such as "::1" resolves
	 * without the network, and a lookup failure gives Unknown.
	 */
	private IpVersions resolveIpVersion(String addrStr) {
		try {
			InetAddress addr = InetAddress.getByName(addrStr);

			if (addr instanceof Inet6Address)
				return IpVersions.IPv6;
			else
				return IpVersions.IPv4;

		} catch (UnknownHostException e) {
			return IpVersions.Unknown;
		}
	}

	/**
	 * Copies shared metadata into the result, then stores it under a file type chosen by runtime
	 * subtype. A subtype not listed here is not stored, and a null result does nothing.
	 */
	private void saveResult() {
		if (result != null) {
			result.Meta = meta;
			result.CampaignId = campaignId;
			result.IMEI = imei;
			result.IMSI = imsi;

			// The typed array makes toArray return QuestionAnswerPair[]; any other element type in
			// the raw list would throw ArrayStoreException.
			result.QuestionAnswerList = (QuestionAnswerPair[]) questionAnswers
					.toArray(new QuestionAnswerPair[questionAnswers.size()]);
			result.QuestionnaireName = StringUtils.sanitize(questionnaireName);

			if (result instanceof BandwidthResult) {
				InsightCore.getDatabaseHelper().insertResult(FileTypes.BWR, result);
			} else if (result instanceof LatencyResult) {
				InsightCore.getDatabaseHelper().insertResult(FileTypes.LTR, result);
			} else if (result instanceof UdpThroughputResult) {
				// Each client sample becomes one point. The radio and Wi-Fi snapshots are looked
				// up at the start of its interval, while the point is stamped at the end. With a
				// delay of 1000, sample 0 uses the snapshot at 0 and is stamped 1000, and sample 1
				// uses 1000 and is stamped 2000.
				ArrayList udpClDp = new ArrayList();
				int timeSum = 0;

				for (int i = 0; i < clientUdpSamples.size(); i++) {
					RadioInfo radioInfo = ResultFactory.getRadioInfoAt(timeSum,
							clientSampleDelay, clientRadioInfos);
					WifiInfo wifiInfo = ResultFactory.getWifiInfoAt(timeSum,
							clientSampleDelay, clientWifiInfos);

					UdpSampleConfig usc = (UdpSampleConfig) clientUdpSamples
							.get(i);
					timeSum += clientSampleDelay;

					udpClDp.add(ResultFactory.createUdpMeasurementPoint(usc.sentPackets, usc.receivedPackets,
							((UdpThroughputResult) result).MeasurementPackageSizeClient,
							usc.lostPackets, usc.outOfOrderPackets, usc.duplicatePackets, radioInfo, wifiInfo, timeSum));
				}
				((UdpThroughputResult) result).calculateClientStats(udpClDp);

				// Server-direction samples are converted the same way, with the server packet
				// size.
				ArrayList udpSvDp = new ArrayList();
				timeSum = 0;

				for (int i = 0; i < serverUdpSamples.size(); i++) {
					RadioInfo radioInfo = ResultFactory.getRadioInfoAt(timeSum,
							serverSampleDelay, serverRadioInfos);
					WifiInfo wifiInfo = ResultFactory.getWifiInfoAt(timeSum,
							serverSampleDelay, serverWifiInfos);

					UdpSampleConfig usc = (UdpSampleConfig) serverUdpSamples
							.get(i);
					timeSum += clientSampleDelay;

					udpSvDp.add(ResultFactory.createUdpMeasurementPoint(usc.sentPackets, usc.receivedPackets,
							((UdpThroughputResult) result).MeasurementPackageSizeServer,
							usc.lostPackets, usc.outOfOrderPackets, usc.duplicatePackets, radioInfo, wifiInfo, timeSum));
				}
				((UdpThroughputResult) result).calculateServerStats(udpSvDp);

				InsightCore.getDatabaseHelper().insertResult(FileTypes.UTR, result);
			}
		}
	}

	/**
	 * Guarded so it does nothing when no controller exists.
	 */
	public void stopLocationListening() {
		if (locationController != null)
			locationController.stopListening();
	}

	/**
	 * Stored as given; saveResult sanitizes it when copying into the result.
	 */
	public void setQuestionnaireName(String questionnaireName) {
		this.questionnaireName = questionnaireName;
	}

	/**
	 * Resets the answers and returns at once; the ping runs on AsyncTask's shared thread pool
	 * instead of the default serial executor. The result reaches the listener from onPostExecute.
	 */
	public void startIcmpTest(String target, int count, int intervalMs,
			int timeoutMs, int packetSize) {
		questionAnswers = new ArrayList();

		icmpTask = new IcmpPingTask(target, count, intervalMs, timeoutMs,
				packetSize)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/**
	 * The provider mode depends on the current Wi-Fi SSID: one specific SSID selects RailNet mode,
	 * and any other selects GPS plus network. WifiSSID must be non-null for equals to work.
	 */
	public void startLocationListening() {
		if (locationController == null)
			return;

		if (InsightCore.getWifiController().getWifiInfo().WifiSSID.equals("Telekom_ICE")) {
			locationController
			.startListening(LocationController.ProviderMode.RailNet);
		} else {
			locationController
			.startListening(LocationController.ProviderMode.GpsAndNetwork);
		}		
	}

	/**
	 * CONTROL_CONNECTING stamps the start, and CONTROL_REQUEST stores the elapsed time. For
	 * example, a start at 5000 and a request at 5230 give 230 ms. Other events are ignored.
	 */
	@Override
	public void engineReportDetailedState(ControlEvent controlEvent) {
		if (controlEvent == ControlEvent.CONTROL_CONNECTING) {
			result.TestEndState = SpeedtestEndStates.ConnectingToControlServer;

			if (speedtestListener != null)
				speedtestListener.onTestStateChanged(SpeedtestEvent.CONNECT_CONTROL,
						TestErrorReason.OK, elapsedMs);

			controlConnectStart = SystemClock.elapsedRealtime();
		} else if (controlEvent == ControlEvent.CONTROL_REQUEST) {
			result.TestEndState = SpeedtestEndStates.ConnectedToControlServer;

			if (speedtestListener != null)
				speedtestListener.onTestStateChanged(SpeedtestEvent.REQUEST,
						TestErrorReason.OK, elapsedMs);

			result.ConnectingTimeControlServer = SystemClock
					.elapsedRealtime() - controlConnectStart;
		}
	}

	/**
	 * Each message overwrites the error reason, so the last one reported wins.
	 */
	@Override
	public void engineReportMessage(TestErrorInfo errorInfo,
			String additionalInfo) {
		result.TestErrorReason = ResultFactory.toErrorReason(errorInfo);
	}

	/**
	 * Runs under the result lock in three steps. First, any terminal state flags the samplers to
	 * stop; they are not joined here. Second, ERROR and END compute ping or download statistics.
	 * Third, ERROR and END take end snapshots and save, while ABORTED only notifies the listener.
	 */
	@Override
	public void engineStateChanged(TestState testState) {
		synchronized (result) {
			if (testState == TestState.ERROR
					|| testState == TestState.END
					|| testState == TestState.ABORTED) {
				if (uploadSampler != null && uploadSampler.running)
					uploadSampler.running = false;

				if (clientUdpSampler != null && clientUdpSampler.running)
					clientUdpSampler.running = false;

				if (serverUdpSampler != null && serverUdpSampler.running)
					serverUdpSampler.running = false;
			}

			// Upload statistics are not computed here because reportTcpRemoteStats computes them
			// from the server's samples.
			if (testState == TestState.ERROR || testState == TestState.END) {
				if (currentTestType == TestType.TEST_TCPPING)
					((LatencyResult) result).calculateStats(pingLatencies);
				if (currentTestType == TestType.TEST_TCPDOWNLOAD
						|| currentTestType == TestType.TEST_FTPDOWNFILESIZE
						|| currentTestType == TestType.TEST_FTPDOWNPERIOD) {
					((BandwidthResult) result)
							.calculateStats(downloadThroughputs);

					((BandwidthResult) result).BytesTransmitted = totalBytes;
				}
			}

			// On error, end-of-test device state is captured before saving so the stored record
			// includes it.
			if (testState == TestState.ERROR) {
				result.BatteryInfoOnEnd = batteryController.getBatteryInfo();
				result.LocationInfoOnEnd = locationController
						.getLastLocationInfo();
				result.MemoryInfoOnEnd = DeviceController
						.getMemoryInfo(context);
				result.RadioInfoOnEnd = InsightCore.getRadioController()
						.getRadioInfo();
				result.TimeInfoOnEnd = TimeSyncManager.getTimeInfo();
				result.TrafficInfoOnEnd = DeviceController.getTrafficInfo();
				result.WifiInfoOnEnd = InsightCore.getWifiController()
						.getWifiInfo();

				saveResult();

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.ERROR,
							result.TestErrorReason, elapsedMs);

			} else if (testState == TestState.END) {
				// An END that carries a non-OK error reason is saved and reported as an ERROR,
				// with the same end snapshots.
				if (result.TestErrorReason != TestErrorReason.OK) {
					result.BatteryInfoOnEnd = batteryController
							.getBatteryInfo();
					result.LocationInfoOnEnd = locationController
							.getLastLocationInfo();
					result.MemoryInfoOnEnd = DeviceController
							.getMemoryInfo(context);
					result.RadioInfoOnEnd = InsightCore.getRadioController()
							.getRadioInfo();
					result.TimeInfoOnEnd = TimeSyncManager.getTimeInfo();
					result.TrafficInfoOnEnd = DeviceController.getTrafficInfo();
					result.WifiInfoOnEnd = InsightCore.getWifiController()
							.getWifiInfo();

					saveResult();

					if (speedtestListener != null)
						speedtestListener.onTestStateChanged(SpeedtestEvent.ERROR,
								result.TestErrorReason, elapsedMs);

				} else {
					// Only the clean END path marks the result Finish; the end snapshots were
					// already taken in testReportState's FINISHED branch.
					result.TestEndState = SpeedtestEndStates.Finish;
					saveResult();

					if (speedtestListener != null)
						speedtestListener.onTestStateChanged(SpeedtestEvent.END,
								TestErrorReason.OK, elapsedMs);
				}
			} else if (testState == TestState.ABORTED) {
				// An aborted run is reported but not saved.
				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.ABORTED,
							TestErrorReason.OK, elapsedMs);
			}
		}
	}

	@Override
	public void engineUpdateConfig(TestFilter testFilter) {
		// empty
	}

	/**
	 * Progress is (counter + 1) / uploadSampleCount, capped at 1; with a count of 10 and counter
	 * 4, it is 0.5. Each point is stamped with the running sum of interval plus RTT.
	 */
	@Override
	public void reportPingTime(PingEvent pingEvent, int counter, long rttMs) {
		float progress = (float) (counter + 1) / (float) uploadSampleCount;
		if (progress > 1.0f)
			progress = 1.0f;

		if (firstPingReport) {
			// Seeded so the first point lands at time 0. With an interval of 100 and a first RTT
			// of 20, the offset is -120, so the stamp is -120 + 120 = 0, and the offset becomes 0.
			// A second RTT of 30 is then stamped at 130.
			timeOffset = -pingIntervalMs - rttMs;
			firstPingReport = false;
		}

		MeasurementPointLatency mpl = ResultFactory.createLatencyPoint(rttMs,
				InsightCore.getRadioController().getRadioInfo(), timeOffset
						+ pingIntervalMs + rttMs);
		timeOffset += pingIntervalMs + rttMs;

		// A null point is dropped, and no progress is reported for it.
		if (mpl != null) {
			synchronized (result) {
				pingLatencies.add(mpl);
			}

			if (speedtestListener != null)
				speedtestListener.onPingProgress(progress, (int) rttMs);
		}
	}

	/**
	 * Only the download duration is set here, as the end stamp minus the start stamp from
	 * reportTcpStarttime, in the engine's nanosecond units.
	 */
	@Override
	public void reportTcpEndtime(TestPoint testPoint, long timeNs) {
		TestType testType = testPoint.getTestType();

		if (testType == TestType.TEST_TCPDOWNLOAD) {
			((BandwidthResult) result).MeasurementDuration = (int) (timeNs - tcpStartTime);
		}
	}

	/**
	 * Each call covers one sample interval and is stamped at the cumulative delay. With a delay of
	 * 500 and timeOffset starting at 0, the stamps are 500, 1000 and so on. Only downloads are
	 * stored and counted in bytes; the other types only update progress.
	 */
	@Override
	public void reportTcpLocalStats(TestPoint sampleIndex, int counter,
			long bytes) {
		float progress = (float) (counter + 1) / (float) uploadSampleCount;
		if (progress > 1.0f)
			progress = 1.0f;

		long timediff = uploadSampleDelay;

		RadioInfo radioInfo = InsightCore.getRadioController().getRadioInfo();
		WifiInfo wifiInfo = InsightCore.getWifiController().getWifiInfo();
		// The += in the argument advances the shared timeline before the point is stamped.
		MeasurementPointThroughput mpt = ResultFactory.createThroughputPoint(bytes, timediff,
				radioInfo, wifiInfo, timeOffset += uploadSampleDelay);

		if (mpt != null) {
			TestType testType = sampleIndex.getTestType();

			if (testType == TestType.TEST_TCPDOWNLOAD) {
				downloadThroughputs.add(mpt);
				totalBytes += bytes;
			}

			if (speedtestListener != null)
				speedtestListener.onThroughputProgress(progress, mpt.ThroughputRate);
		}
	}

	/**
	 * Used only for uploads, and only with at least two samples. It computes statistics from the
	 * server-side byte counts.
	 */
	@Override
	public void reportTcpRemoteStats(TestPoint sampleIndex, int interval,
			long timeStartNs, long timeEndNs, long[] samples) {
		if (samples != null && samples.length >= 2) {
			TestType testType = sampleIndex.getTestType();

			if (testType == TestType.TEST_TCPUPLOAD) {
				((BandwidthResult) result).MeasurementDuration = (int) (timeEndNs - timeStartNs);

				// Waits for the sampler so its snapshot lists are complete before they are read.
				// An interrupt is logged and processing continues with what was collected.
				if (uploadSampler != null) {
					try {
						uploadSampler.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				int timeSum = 0;

				// Sample i is stamped at (i + 1) times the delay and uses the snapshot at i times
				// the delay. With a delay of 500, sample 0 uses the snapshot at 0 and is stamped
				// 500.
				for (int i = 0; i < samples.length; i++) {
					RadioInfo radioInfo = ResultFactory.getRadioInfoAt(timeSum,
							uploadSampleDelay, uploadRadioInfos);
					WifiInfo wifiInfo = ResultFactory.getWifiInfoAt(timeSum,
							uploadSampleDelay, uploadWifiInfos);

					uploadThroughputs.add(ResultFactory.createThroughputPoint(samples[i],
							uploadSampleDelay, radioInfo, wifiInfo,
							timeSum + uploadSampleDelay));
					totalBytes += samples[i];
					timeSum += uploadSampleDelay;
				}
				((BandwidthResult) result).calculateStats(uploadThroughputs);

				((BandwidthResult) result).BytesTransmitted = totalBytes;
			}
		}
	}

	@Override
	public void reportTcpStarttime(TestPoint sampleIndex, long timeNs) {
		// Stored for reportTcpEndtime to subtract.
		tcpStartTime = timeNs;
	}

	/**
	 * Gathers each controller's report into a config array, applies the server and IP version from
	 * it, and returns true.
	 */
	@Override
	public boolean runForegroundTests(TestController[] testControllers) {
		final TestConfig[] speedtestConfigs = new TestConfig[testControllers.length];

		for (int i = 0; i < testControllers.length; i++) {
			speedtestConfigs[i] = testControllers[i].getReport();
		}

		applyServers(speedtestConfigs);

		return true;
	}

	@Override
	public void testReportError(TestConfig speedtestConfig,
			TestErrorInfo errorInfo, String additionalInfo) {
		// Same translation as engineReportMessage; the later report overwrites the earlier one.
		result.TestErrorReason = ResultFactory.toErrorReason(errorInfo);
	}

	/**
	 * Handles the states shared by all tests first (connect, register, socket setup, finish), then
	 * per-type transitions that start snapshots and samplers. SETUP_SOCKETS must come before
	 * RUNNING for the socket connection time to be meaningful.
	 */
	@Override
	public void testReportState(TestConfig testConfig, TestStateInfo testStateInfo) {
		TestType testType = testConfig.getTestType();

		if (testStateInfo == TestStateInfo.CONNECT) {
			result.TestEndState = SpeedtestEndStates.ConnectingToTestServer;

			if (speedtestListener != null)
				speedtestListener.onTestStateChanged(SpeedtestEvent.CONNECT, TestErrorReason.OK,
						elapsedMs);

			// Later subtracted at REGISTER to give the test server connection time.
			testConnectStart = SystemClock.elapsedRealtime();
		}

		if (testStateInfo == TestStateInfo.REGISTER) {
			result.TestEndState = SpeedtestEndStates.ConnectedToTestServer;
			result.ConnectingTimeTestServerControl = SystemClock
					.elapsedRealtime() - testConnectStart;

			speedtestListener.onTestStateChanged(SpeedtestEvent.REGISTER, TestErrorReason.OK,
					elapsedMs);
		}

		if (testStateInfo == TestStateInfo.SETUP_SOCKETS)
			socketsSetupStart = SystemClock.elapsedRealtime();
		else if (testStateInfo == TestStateInfo.FINISHED) {
			// FINISHED marks success and takes end snapshots for every test type before the
			// per-type branch below.
			result.Success = true;
			result.TimeInfoOnEnd = TimeSyncManager.getTimeInfo();
			result.BatteryInfoOnEnd = batteryController.getBatteryInfo();
			result.LocationInfoOnEnd = locationController.getLastLocationInfo();
			result.MemoryInfoOnEnd = DeviceController.getMemoryInfo(context);
			result.RadioInfoOnEnd = InsightCore.getRadioController()
					.getRadioInfo();
			result.TrafficInfoOnEnd = DeviceController.getTrafficInfo();
			result.WifiInfoOnEnd = InsightCore.getWifiController()
					.getWifiInfo();
		}

		// For ping, start snapshots are taken at RUNNING rather than SETUP_SOCKETS. The LtrId is
		// derived from the start time and GUID, so the result must be a LatencyResult.
		if (testType == TestType.TEST_TCPPING) {
			if (testStateInfo == TestStateInfo.RUNNING) {
				result.ConnectingTimeTestServerSockets = SystemClock
						.elapsedRealtime() - socketsSetupStart;

				result.TimeInfoOnStart = TimeSyncManager.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController
						.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController
						.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController()
						.getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController()
						.getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);

				((LatencyResult) result).LtrId = LtrIdGenerator.generate(
						result.TimeInfoOnStart, result.GUID);

				result.TestEndState = SpeedtestEndStates.TestStart;

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.RUN, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
		} else if (testType == TestType.TEST_TCPDOWNLOAD) {
			if (testStateInfo == TestStateInfo.SETUP_SOCKETS) {
				result.TestEndState = SpeedtestEndStates.TestStart;
				result.TimeInfoOnStart = TimeSyncManager.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController
						.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController
						.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController()
						.getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController()
						.getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.INIT, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.RUNNING) {
				result.ConnectingTimeTestServerSockets = SystemClock
						.elapsedRealtime() - socketsSetupStart;

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.RUN, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
		} else if (testType == TestType.TEST_TCPUPLOAD) {
			if (testStateInfo == TestStateInfo.SETUP_SOCKETS) {
				result.TestEndState = SpeedtestEndStates.TestStart;
				result.TimeInfoOnStart = TimeSyncManager.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController
						.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController
						.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController()
						.getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController()
						.getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.INIT, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.RUNNING) {
				result.ConnectingTimeTestServerSockets = SystemClock
						.elapsedRealtime() - socketsSetupStart;

				// The TCP upload sampler takes at most uploadSampleCount snapshots, which
				// reportTcpRemoteStats waits for.
				uploadSampler = new SamplingThread(testType, uploadSampleCount,
						uploadSampleDelay, uploadRadioInfos, uploadWifiInfos);
				uploadSampler.start();

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.RUN, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
		} else if (testType == TestType.TEST_FTPDOWNFILESIZE
				|| testType == TestType.TEST_FTPDOWNPERIOD) {
			if (testStateInfo == TestStateInfo.SETUP_SOCKETS) {
				result.TestEndState = SpeedtestEndStates.TestStart;
				result.TimeInfoOnStart = TimeSyncManager.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController
						.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController
						.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController()
						.getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController()
						.getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.INIT, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.RUNNING) {
				result.ConnectingTimeTestServerSockets = SystemClock
						.elapsedRealtime() - socketsSetupStart;

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.RUN, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
		} else if (testType == TestType.TEST_FTPUPFILESIZE
				|| testType == TestType.TEST_FTPUPPERIOD) {
			if (testStateInfo == TestStateInfo.SETUP_SOCKETS) {
				result.TestEndState = SpeedtestEndStates.TestStart;
				result.TimeInfoOnStart = TimeSyncManager.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController
						.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController
						.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController()
						.getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController()
						.getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.INIT, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.RUNNING) {
				result.ConnectingTimeTestServerSockets = SystemClock
						.elapsedRealtime() - socketsSetupStart;

				// For FTPUPFILESIZE, this sampler loops until a terminal engine state clears its
				// flag; for FTPUPPERIOD, it stops after uploadSampleCount snapshots.
				uploadSampler = new SamplingThread(testType, uploadSampleCount,
						uploadSampleDelay, uploadRadioInfos, uploadWifiInfos);
				uploadSampler.start();

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.RUN, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.FINISHED) {
				result.TestEndState = SpeedtestEndStates.TestEnd;
			}
		} else if (testType == TestType.TEST_UDP_FIXEDRECEIVEDATA
				|| testType == TestType.TEST_UDP_FIXEDSENDDATA
				|| testType == TestType.TEST_UDP_FIXEDTIMEFRAME) {
			if (testStateInfo == TestStateInfo.SETUP_SOCKETS) {
				result.TestEndState = SpeedtestEndStates.TestStart;
				result.TimeInfoOnStart = TimeSyncManager.getTimeInfo();
				result.BatteryInfoOnStart = batteryController.getBatteryInfo();
				result.LocationInfoOnStart = locationController
						.getLastLocationInfo();
				result.MemoryInfoOnStart = DeviceController
						.getMemoryInfo(context);
				result.RadioInfoOnStart = InsightCore.getRadioController()
						.getRadioInfo();
				result.TrafficInfoOnStart = DeviceController.getTrafficInfo();
				result.WifiInfoOnStart = InsightCore.getWifiController()
						.getWifiInfo();
				result.DeviceInfo = DeviceController.getDeviceInfo(context);

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.INIT, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.RUNNING) {
				result.ConnectingTimeTestServerSockets = SystemClock
						.elapsedRealtime() - socketsSetupStart;

				// A sampler starts only for the directions whose settings are present, and
				// testConfig must be a TestConfigExtra here.
				if (((TestConfigExtra) testConfig).clientSettings != null) {
					clientUdpSampler = new SamplingThread(testType,
							clientSampleCount, clientSampleDelay,
							clientRadioInfos, clientWifiInfos);
					clientUdpSampler.start();
				}

				if (((TestConfigExtra) testConfig).serverSettings != null) {
					serverUdpSampler = new SamplingThread(testType,
							serverSampleCount, serverSampleDelay,
							serverRadioInfos, serverWifiInfos);
					serverUdpSampler.start();
				}

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.RUN, TestErrorReason.OK,
							elapsedMs);
			} else if (testStateInfo == TestStateInfo.FINISHED) {
				// Fixed send and receive samplers loop until their flag is cleared, so the flag is
				// cleared first; otherwise join would wait until something else clears it. A
				// fixed-timeframe sampler is count-bounded, so join waits for its last snapshot.
				if (clientUdpSampler != null && clientUdpSampler.running) {
					try {
						if (testConfig.getTestType() == TestType.TEST_UDP_FIXEDSENDDATA
								|| testConfig.getTestType() == TestType.TEST_UDP_FIXEDRECEIVEDATA)
							clientUdpSampler.running = false;

						clientUdpSampler.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (serverUdpSampler != null && serverUdpSampler.running) {
					try {
						if (testConfig.getTestType() == TestType.TEST_UDP_FIXEDSENDDATA
								|| testConfig.getTestType() == TestType.TEST_UDP_FIXEDRECEIVEDATA)
							serverUdpSampler.running = false;

						serverUdpSampler.join();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Runs the system ping command off the caller's thread and turns its output into a
	 * LatencyResult. The interval has a floor of 200 ms.
	 */
	final class IcmpPingTask extends AsyncTask {
		private int pingCount, intervalMs, timeoutMs, packetSize;
		private String host;

		public IcmpPingTask(String host, int pingCount, int intervalMs,
				int timeoutMs, int packetSize) {
			this.host = host;
			this.pingCount = pingCount;
			this.intervalMs = intervalMs;
			this.timeoutMs = timeoutMs;
			this.packetSize = packetSize;

			// Raises any interval below 200 ms to 200 ms.
			if (this.intervalMs < 200)
				this.intervalMs = 200;

			// Reports CONNECT from the constructor, on the caller's thread, with pingCount ×
			// timeoutMs as the time value; 10 pings at 1000 ms give 10000.
			if (speedtestListener != null)
				speedtestListener.onTestStateChanged(SpeedtestEvent.CONNECT,
						TestErrorReason.OK, pingCount * timeoutMs);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return runPing();
		}

		/**
		 * Takes start snapshots, runs ping, turns each output line into a latency point, then
		 * computes statistics and end snapshots. It returns null only when cancellation is seen.
		 */
		private LatencyResult runPing() {
			if (isCancelled()) {
				return null;
			}

			ArrayList latencies = new ArrayList();

			boolean success = false;
			int successful = 0;

			// elapsedRealtime counts deep sleep and uptimeMillis does not; both differences are
			// stored at the end.
			long usSinceBootStart = SystemClock.elapsedRealtime();
			long usSinceBootStartNoSleep = SystemClock.uptimeMillis();

			LatencyResult latencyResult = new LatencyResult(projectId,
					deviceInfoHelper.getGuid());
			latencyResult.BatteryInfoOnStart = batteryController
					.getBatteryInfo();
			latencyResult.LocationInfoOnStart = locationController
					.getLastLocationInfo();
			latencyResult.ScreenStateOnStart = DeviceController
					.getScreenState(context);
			latencyResult.MeasurementType = MeasurementTypes.IPING;
			latencyResult.TimeInfoOnStart = TimeSyncManager.getTimeInfo();
			latencyResult.LtrId = LtrIdGenerator.generate(
					latencyResult.TimeInfoOnStart, latencyResult.GUID);

			latencyResult.MemoryInfoOnStart = DeviceController
					.getMemoryInfo(context);
			latencyResult.RadioInfoOnStart = InsightCore.getRadioController()
					.getRadioInfo();
			latencyResult.TrafficInfoOnStart = DeviceController
					.getTrafficInfo();
			latencyResult.WifiInfoOnStart = InsightCore.getWifiController()
					.getWifiInfo();
			latencyResult.DeviceInfo = DeviceController.getDeviceInfo(context);
			latencyResult.Pings = pingCount;
			latencyResult.Server = host;

			// The arguments are in seconds: an interval of 1000 ms becomes "1.0" and a timeout of
			// 2000 ms becomes "2.0". The host is the last argument.
			String[] command = new String[] { "ping", "-i",
					String.valueOf(intervalMs / 1000.0), "-W",
					String.valueOf(timeoutMs / 1000.0), "-c",
					String.valueOf(pingCount), "-s",
					String.valueOf(packetSize), host };

			try {
				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.PING,
							TestErrorReason.OK,
							pingCount * timeoutMs);

				// A leading '-' is rejected so the host cannot be read as a ping option. The
				// exception goes to the catch below, and a result with no points is still
				// returned.
				if (host == null || host.startsWith("-"))
					throw new IllegalArgumentException("Invalid ping target: "
							+ host);

				// Uses the argument-array form of exec, so no shell parses the command.
				Process process = Runtime.getRuntime().exec(command);

				BufferedReader ibr = new BufferedReader(new InputStreamReader(
						process.getInputStream()));
				// skip the header line of the ping output
				ibr.readLine();

				// Each point's Delta is measured from here, after the header line has been read.
				long pingStartUs = SystemClock.elapsedRealtime();
				String line;
				// Reads exactly pingCount lines. If output ends early, readLine gives null and a
				// point without an RTT is still added.
				for (int i = 0; i < pingCount; i++) {
					if (isCancelled()) {
						ibr.close();
						return null;
					}

					line = ibr.readLine();

					MeasurementPointLatency mpl = new MeasurementPointLatency();
					mpl.Delta = SystemClock.elapsedRealtime() - pingStartUs;

					RadioInfo radioInfo = InsightCore.getRadioController()
							.getRadioInfo();
					mpl.ConnectionType = radioInfo.ConnectionType;
					mpl.NetworkType = radioInfo.NetworkType;
					mpl.RxLev = radioInfo.RXLevel;

					// A reply such as "64 bytes from <address>: seq=0 ttl=51 time=70.142 ms"
					// splits into 8 tokens. Token 6, "time=70.142", gives 70.142, which rounds to
					// 70. Lines with any other token count keep the default Rtt.
					if (line != null && line.length() > 0) {
						//[64 bytes from <address>: icmp_seq=24 time=35.2 ms]
						//[64 bytes from <address>: seq=0 ttl=51 time=70.142 ms]
						String[] split = line.split(" ");

						if(split.length == 8) { //success
							String cleanedString = split[6].replace("time=", "");
							mpl.Rtt = (int) Math.round(Double
									.parseDouble(cleanedString));

							success = true;
							successful++;

							if (speedtestListener != null) {
								int rtt = mpl.Rtt;
								// An RTT of -1 is sent to the listener as 0. Progress is i /
								// pingCount, so the first reply reports 0.
								if (rtt == -1) {
									rtt = 0;
								}
								speedtestListener.onPingProgress((float) i / (float) (pingCount),
										rtt);
							}

						}
					}

					// Every line, reply or not, becomes a point, so losses still appear in the
					// statistics.
					latencies.add(mpl);
				}

				ibr.close();
			} catch (Exception e) {
				{
					// Any failure is only logged; points gathered so far are kept, and the result
					// is still marked Finish with reason OK.
					Log.e(TAG, "IcmpTestAsyncTask: " + e.getMessage());
					e.printStackTrace();
				}
			}

			latencyResult.TestEndState = SpeedtestEndStates.Finish;
			latencyResult.TestErrorReason = TestErrorReason.OK;
			latencyResult.Success = success;
			latencyResult.SuccessfulPings = successful;

			// Statistics and the RAT share are computed only when at least one point exists.
			if (latencies.size() > 0) {
				latencyResult.calculateStats(latencies);
				latencyResult
						.calcRatShare(latencyResult.MeasurementPoints);
			}

			latencyResult.BatteryInfoOnEnd = batteryController
					.getBatteryInfo();

			latencyResult.LocationInfoOnEnd = locationController
					.getLastLocationInfo();
			latencyResult.ScreenStateOnEnd = DeviceController
					.getScreenState(context);
			latencyResult.MemoryInfoOnEnd = DeviceController
					.getMemoryInfo(context);
			latencyResult.RadioInfoOnEnd = InsightCore.getRadioController()
					.getRadioInfo();
			latencyResult.TimeInfoOnEnd = TimeSyncManager.getTimeInfo();
			latencyResult.TrafficInfoOnEnd = DeviceController.getTrafficInfo();
			latencyResult.WifiInfoOnEnd = InsightCore.getWifiController()
					.getWifiInfo();

			// Both durations run from the task start to here, so they include snapshot collection.
			latencyResult.DurationOverallNoSleep = SystemClock.uptimeMillis()
					- usSinceBootStartNoSleep;
			latencyResult.DurationOverall = SystemClock.elapsedRealtime()
					- usSinceBootStart;

			return latencyResult;
		}

		/**
		 * Runs on the UI thread. A non-null result replaces the shared result so saveResult stores
		 * it as LTR. A null result, returned when the task saw cancellation, is reported as
		 * ABORTED.
		 */
		@Override
		protected void onPostExecute(Object res) {
			LatencyResult ltr = (LatencyResult) res;
			super.onPostExecute(ltr);

			if (ltr != null) {
				result = ltr;

				saveResult();

				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.END,
							TestErrorReason.OK, 0L);

			} else {
				if (speedtestListener != null)
					speedtestListener.onTestStateChanged(SpeedtestEvent.ABORTED,
							TestErrorReason.OK, 0L);
			}
		}
	}

	/**
	 * Appends radio and Wi-Fi snapshots to the given lists once per sampleDelay. The owner stops
	 * it through the public running flag.
	 */
	final class SamplingThread extends Thread {
		public boolean running = true;

		private TestType testType;
		private int sampleDelay;
		private int sampleCount;
		ArrayList radioInfos, wifiInfos;

		public SamplingThread(TestType testType, int sampleCount,
				int sampleDelay, ArrayList radioInfos, ArrayList wifiInfos) {
			this.testType = testType;
			this.sampleDelay = sampleDelay;
			this.sampleCount = sampleCount;
			this.radioInfos = radioInfos;
			this.wifiInfos = wifiInfos;
		}

		@Override
		public void run() {
			// These types have no fixed sample count and loop until running is cleared; all others
			// take at most sampleCount snapshots.
			if (testType == TestType.TEST_FTPUPFILESIZE
					|| testType == TestType.TEST_UDP_FIXEDSENDDATA
					|| testType == TestType.TEST_UDP_FIXEDRECEIVEDATA) {
				while (running) {
					radioInfos.add(InsightCore.getRadioController()
							.getRadioInfo());
					wifiInfos.add(InsightCore.getWifiController().getWifiInfo());
					try {
						// An interrupt is logged and sampling continues.
						sleep(sampleDelay);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} else {
				for (int i = 0; i < sampleCount; i++) {
					radioInfos.add(InsightCore.getRadioController()
							.getRadioInfo());
					wifiInfos.add(InsightCore.getWifiController().getWifiInfo());

					// Checked after adding, so a stopped sampler still records the current
					// snapshot. Lookups expect entry i to correspond to i times the delay.
					if (!running)
						break;

					try {
						sleep(sampleDelay);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
