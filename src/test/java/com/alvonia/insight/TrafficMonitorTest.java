package com.alvonia.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.alvonia.insight.time.TimeSyncManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowTrafficStats;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.image.EncodedConfigBlob;
import servers.insight.NtpServer;

/**
 * The traffic analyzer polls the byte counters each second and writes one throughput result per
 * carrier for each 15-minute bucket once the next bucket begins. The clock is the NTP time (stand-in) carried
 * on by the device's elapsed time, which the test advances.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficMonitorTest {
	/**
	 * Running counter totals; traffic() adds to them, so the counters only grow.
	 */
	private int rx = 1000000, tx = 200000;

	private void traffic(int rxBytes, int txBytes) {
		ShadowTrafficStats.setMobileRxBytes(rx += rxBytes);
		ShadowTrafficStats.setMobileTxBytes(tx += txBytes);
		// One second per call, the poll period.
		idle(Duration.ofSeconds(1));
	}

	private static List<JsonObject> stored(String fileType) {
		List<JsonObject> results = new ArrayList<>();
		for (String json : InsightCore.getDatabaseHelper().getResults(100).values()) {
			JsonObject result = JsonParser.parseString(json).getAsJsonObject();
			if (result.get("FileType").getAsString().equals(fileType))
				results.add(result);
		}
		return results;
	}

	private static void idle(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	@Test
	public void samplesAccumulateIntoTheirQuarterHourBucket() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		// MCC 262 and MNC 01, checked in the result below.
		telephony.setNetworkOperator("26201");
		telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		ShadowTrafficStats.setMobileRxBytes(rx);
		ShadowTrafficStats.setMobileTxBytes(tx);

		try (NtpServer ntp = new NtpServer(0)) {
			System.setProperty("insight.ntp.port", String.valueOf(ntp.port()));
			InsightCore.init(app, EncodedConfigBlob.getEncodedData());
			// Waits up to 5 s (100 × 50 ms) for the first NTP sync, since buckets follow the
			// synced clock.
			for (int i = 0; i < 100 && !TimeSyncManager.getTimeInfo().IsSynced; i++)
				Thread.sleep(50);
			assertTrue(TimeSyncManager.getTimeInfo().IsSynced);
		} finally {
			System.clearProperty("insight.ntp.port");
		}

		// Begin 10 s into a quarter hour, so that the samples below stay within it.
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis(TimeSyncManager.getCurrentTimeMillis(app));
		// Seconds to the next quarter hour plus 10, e.g. at 12:07:30 that is 60 × 8 − 30 + 10 =
		// 460 s, landing at 12:15:10.
		idle(Duration.ofSeconds(60 * (15 - time.get(Calendar.MINUTE) % 15) - time.get(Calendar.SECOND) + 10));
		// Re-read so the expected hour and quarter are those of the bucket being filled.
		time.setTimeInMillis(TimeSyncManager.getCurrentTimeMillis(app));

		InsightCore.setTrafficAnalyzerEnabled(true);
		// The first poll only takes the counters in; each later one is a sample of 1 s.
		for (int i = 0; i < 13; i++)
			traffic(12500, 2500);
		// Nothing is written while the bucket is still open.
		assertTrue(stored("TTR").isEmpty());

		// Fifteen quiet minutes later the next bucket's first sample closes this one.
		idle(Duration.ofMinutes(15));
		traffic(100, 100);
		traffic(100, 100);

		List<JsonObject> stored = stored("TTR");
		assertEquals(1, stored.size());
		JsonObject result = stored.get(0);
		assertEquals(time.get(Calendar.HOUR_OF_DAY), result.get("Hour").getAsInt());
		// Quarter is 1-based: minutes 15 to 29 are quarter 2, whose bin starts at :15:00.000.
		int quarter = time.get(Calendar.MINUTE) / 15 + 1;
		assertEquals(quarter, result.get("Quarter").getAsInt());
		// Characters 13 to 23 of the bin timestamp hold its minutes, seconds and millis.
		assertEquals(String.format(":%02d:00.000", (quarter - 1) * 15), result.get("TimestampBin").getAsString().substring(13, 23));
		assertEquals("262", result.get("MCC").getAsString());
		assertEquals("01", result.get("MNC").getAsString());
		// Totals are the 12 samples' sums: 150000 rx and 30000 tx bytes.
		assertEquals(12 * 12500, result.get("TrafficBytesRxMobile").getAsLong());
		assertEquals(12 * 2500, result.get("TrafficBytesTxMobile").getAsLong());
		assertEquals(12, result.get("RvMobile4gRxSamples").getAsInt());
		// Rates are bytes per second times 8: 12500 gives 100000 and 2500 gives 20000.
		assertEquals(100000, result.get("RvMobile4gRx").getAsLong());
		assertEquals(20000, result.get("RvMobile4gTx").getAsLong());
		// Switched off so the poller stops before later tests.
		InsightCore.setTrafficAnalyzerEnabled(false);
	}
}
