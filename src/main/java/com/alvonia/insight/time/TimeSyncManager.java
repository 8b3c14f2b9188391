/*
 * Keeps a corrected wall-clock estimate by tying the last NTP answer or GPS fix time to
 * SystemClock.elapsedRealtime and adding the time elapsed since then. The constructor starts a
 * TimeSyncTask on the thread pool, and callers feed location fixes through updateFromGps.
 * estimateCurrentMillis and buildTimeInfo are reached through the instance from
 * InsightCore.getTimeServer(). Both pick the fresher source and fall back to the device clock, and
 * both call requestSyncIfDue when there is no NTP sync yet or the last one is older than eight
 * hours.
 */
package com.alvonia.insight.time;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import app.image.NtpClient;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.data.TimeInfo;
import com.alvonia.insight.enums.TimeSources;

import java.util.Date;

public class TimeSyncManager {
	private static final String TAG = TimeSyncManager.class.getSimpleName();
	private boolean syncInProgress = false;

	private boolean ntpSynced = false;
	private boolean gpsSynced = false;

	/**
	 * Stays -1 until the first NTP sync. Any elapsedRealtime value is larger, so a GPS fix always
	 * counts as newer than a missing NTP sync.
	 */
	private long ntpSyncElapsed = -1;
	private long ntpTimeMillis = -1;

	private long gpsFixElapsed = -1;
	private long gpsTimeMillis = -1;

	/**
	 * Starts at 0, so the first retry after a failure only waits until 30 s of uptime have passed.
	 */
	private long lastFailedSyncElapsed = 0;
	private NtpClient ntpClient = null;

	public TimeSyncManager() {

		this.ntpClient = new NtpClient();
		// Start sync
		new TimeSyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	final class TimeSyncTask extends android.os.AsyncTask {
		private Void syncNtp() {

			try {
				Log.v(TAG, "Syncing TimeServer");
				boolean result = ntpClient.requestTime(
						"0.de.pool.ntp.org");
				
				if (result) {
					long timestamp = ntpClient.getTime();

					// A reply outside this fixed window is dropped without counting as a failure,
					// so lastFailedSyncElapsed stays unchanged. An exception also leaves it
					// unchanged.
					if (timestamp > 1458564533202L
							&& timestamp < 3468524400000L) {
						ntpSyncElapsed = SystemClock.elapsedRealtime();
						ntpTimeMillis = timestamp;
						Log.v(TAG,
								"Time: " + new Date(ntpTimeMillis).toString());
						ntpSynced = true;
					}
				}
				else
				{
					Log.v(TAG, "Syncing TimeServer failed");
					lastFailedSyncElapsed = SystemClock.elapsedRealtime();
				}
				
			} catch (Exception ex) {

			}
			return null;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return syncNtp();
		}

		@Override
		protected void onPreExecute() {
			// Set before the background work starts and cleared when it ends, so requestSyncIfDue
			// does not start another task while one is running.
			syncInProgress = true;
		}

		@Override
		protected void onPostExecute(Object result) {
			syncInProgress = false;
		}
	}

	public static long getCurrentTimeMillis(Context context) {
		return InsightCore.getTimeServer().estimateCurrentMillis();
	}

	private long estimateCurrentMillis() {
		long timestamp = 0;

		// Example: NTP synced at elapsed 10,000 ms and a GPS fix came at 50,000 ms. GPS wins, and
		// at elapsed 60,000 ms the estimate is gpsTimeMillis + 10,000.
		if (gpsSynced && gpsFixElapsed > ntpSyncElapsed) {
			/* Use GPS time if it's the latest */

			if (SystemClock.elapsedRealtime() - ntpSyncElapsed > 8 * 60 * 60
					* 1000) {
				// 8 * 60 * 60 * 1000 = 28,800,000 ms. NTP is still refreshed on this schedule
				// while GPS supplies the time.
				requestSyncIfDue();
			}

			timestamp = (SystemClock.elapsedRealtime() - gpsFixElapsed)
					+ gpsTimeMillis;
		} else if (ntpSynced) {
			/* Use NTP time */
			if (SystemClock.elapsedRealtime() - ntpSyncElapsed > 8 * 60 * 60
					* 1000) {
				requestSyncIfDue();
			}

			timestamp = (SystemClock.elapsedRealtime() - ntpSyncElapsed)
					+ ntpTimeMillis;
		} else {
			/* Use phone time otherwise, but request a sync */
			requestSyncIfDue();

			timestamp = System.currentTimeMillis();
		}

		return timestamp;
	}

	public static TimeInfo getTimeInfo() {
		return InsightCore.getTimeServer().buildTimeInfo();

	}
	
	public void updateFromGps(Location location)
	{
		gpsTimeMillis = location.getTime();
		gpsFixElapsed = SystemClock.elapsedRealtime();
		gpsSynced = true;
	}

	private TimeInfo buildTimeInfo() {
		TimeInfo info = new TimeInfo();

		long timestamp = 0;
		info.IsSynced = ntpSynced || gpsSynced;

		if (gpsSynced && gpsFixElapsed > ntpSyncElapsed) {
			/* Use GPS time if it's the latest */

			timestamp = gpsTimeMillis
					+ (SystemClock.elapsedRealtime() - gpsFixElapsed);
			// A positive drift means the device clock runs ahead of the estimate. For example, a
			// device reading of 1,000,500 against an estimate of 1,000,000 gives 500 ms.
			long drift = System.currentTimeMillis() - timestamp;

			info.DeviceDriftMillis = drift;
			// Equals the elapsed time since the fix, because timestamp is gpsTimeMillis plus
			// exactly that span.
			info.MillisSinceLastSync = timestamp - gpsTimeMillis;
			info.TimeSource = TimeSources.GPS;

			if (SystemClock.elapsedRealtime() - ntpSyncElapsed > 8 * 60 * 60
					* 1000) {
				requestSyncIfDue();
			}
		} else if (ntpSynced) {
			/* Use NTP time */
			if (SystemClock.elapsedRealtime() - ntpSyncElapsed > 8 * 60 * 60
					* 1000) {
				requestSyncIfDue();
			}

			timestamp = ntpTimeMillis
					+ (SystemClock.elapsedRealtime() - ntpSyncElapsed);
			long drift = System.currentTimeMillis() - timestamp;

			info.DeviceDriftMillis = drift;
			info.MillisSinceLastSync = timestamp - ntpTimeMillis;
			info.TimeSource = TimeSources.NTP;
		} else {
			/* Use phone time otherwise, but request a sync */
			requestSyncIfDue();

			timestamp = System.currentTimeMillis();
			// Drift and time since sync keep the values TimeInfo starts with, and IsSynced is
			// false on this path.
			info.TimeSource = TimeSources.Device;
		}

		info.setMillis(timestamp);

		return info;
	}

	private void requestSyncIfDue() {
		// Throttles sync attempts: none starts while a task is running, or within 30,000 ms after
		// a failed request.
		if (!syncInProgress
				&& (SystemClock.elapsedRealtime() - lastFailedSyncElapsed) > 30000) {
			new TimeSyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
}
