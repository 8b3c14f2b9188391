package engine;

import com.alvonia.insight.speedtest.core.tests.PingEvent;
import com.alvonia.insight.speedtest.core.tests.TestPoint;

/**
 * Per-sample reports of a running speed test. Times are in ns, byte counts per interval.
 */
public interface TestPointListener {
	/**
	 * The round trip here is named in ms, unlike the ns times below.
	 */
	void reportPingTime(PingEvent pingEvent, int counter, long rttMs);

	void reportTcpStarttime(TestPoint testPoint, long timeNs);

	void reportTcpEndtime(TestPoint testPoint, long timeNs);

	void reportTcpLocalStats(TestPoint testPoint, int counter, long bytes);

	/**
	 * samples holds one byte count per interval between the two times.
	 */
	void reportTcpRemoteStats(TestPoint testPoint, int interval, long timeStartNs, long timeEndNs, long[] samples);
}
