/*
 * Measures mobile and WiFi throughput once a second while the screen is on and feeds it to a
 * TrafficAccumulator. pollTask reads cumulative byte counters and turns their growth since the
 * previous poll into bits per second. It records each sample with the wall-clock time from
 * TimeSyncManager. start registers a ScreenStateReceiver, which stops the poll loop on SCREEN_OFF
 * and restarts it on SCREEN_ON. stop removes all posted polls and unregisters the receiver, and
 * the constructor restores the accumulator from the settings backup so an unfinished quarter
 * carries over.
 */
package com.alvonia.insight.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.SystemClock;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.controller.DeviceController;
import com.alvonia.insight.controller.RadioController;
import com.alvonia.insight.controller.WifiController;
import com.alvonia.insight.data.WifiInfo;
import com.alvonia.insight.enums.ScreenStates;
import com.alvonia.insight.util.TrafficCounters;
import com.alvonia.insight.time.TimeSyncManager;

public class TrafficMonitor {

	private static final String TAG = TrafficMonitor.class.getSimpleName();

	private Handler handler;
	private Context context;
	private TrafficAccumulator accumulator;
	private RadioController radioController;
	private WifiController wifiController;
	private ScreenStateReceiver screenReceiver;
	private boolean stopRequested;

	private boolean running = false;
	
	private Runnable pollTask = new Runnable()
	{
		// Previous counter readings and the time they were taken. They start at 0 and persist
		// across screen cycles because the same runnable is reused.
		private long lastMobileRxBytes;
		private long lastMobileTxBytes;
		private long lastMobileElapsed;
		
		private long lastWifiElapsed;
		private long lastWifiRxBytes;
		private long lastWifiTxBytes;
		
		@Override
		public void run() {
			long currentMobileRxBytes = TrafficCounters.getMobileRxBytes();
			long currentWifiRxBytes = wifiController.getWifiRxBytes();
			
			long currentMobileTxBytes = TrafficCounters.getMobileTxBytes();
			long currentWifiTxBytes = wifiController.getWifiTxBytes();
			long currentTimestamp = SystemClock.elapsedRealtime();
			
			long mobileRxBps = 0;
			long mobileTxBps = 0;
			long wifiRxBps = 0;
			long wifiTxBps = 0;
			
			long mobileRxBytes = 0;
			long mobileTxBytes = 0;
			
			long wifiRxBytes = 0;
			long wifiTxBytes = 0;
			
			/* Calculate mobile traffic numbers */
			if ((currentMobileRxBytes > lastMobileRxBytes) & (currentMobileTxBytes > lastMobileTxBytes)) {
				// The previous readings move only when both counters grew. Otherwise they stay
				// put, so the next delta and elapsed time span several polls.
				long rxBytesSince = lastMobileRxBytes;
				long txBytesSince = lastMobileTxBytes;
				
				lastMobileRxBytes = currentMobileRxBytes;
				lastMobileTxBytes = currentMobileTxBytes;
				
				mobileRxBytes = lastMobileRxBytes - rxBytesSince;
				mobileTxBytes = lastMobileTxBytes - txBytesSince;
				
				// On the first poll lastMobileElapsed is 0, so timeSince is the whole uptime. The
				// 3000 ms check then fails and no rate is built from the counter's full total.
				double timeSince = (double)currentTimestamp - (double)lastMobileElapsed;
				lastMobileElapsed = currentTimestamp;
				
				// A gap longer than 3 s, such as after the screen was off, yields bytes but no
				// rate.
				if (timeSince <= 3000) {
					
					// Example: 250,000 bytes in 1,000 ms gives 8 × 250 × 1000 = 2,000,000 bits per
					// second.
					double rxBitsPerSecond = 8f * ((double) mobileRxBytes	 / timeSince)
							* 1000;
					double txBitsPerSecond = 8f * ((double) mobileTxBytes / timeSince)
							* 1000;

					mobileRxBps = Math.round(rxBitsPerSecond);
					mobileTxBps = Math.round(txBitsPerSecond);
				}
				
			}
			
			/* Calculate WiFi traffic numbers */
			if ((currentWifiRxBytes > lastWifiRxBytes) & (currentWifiTxBytes > lastWifiTxBytes)) {
				long rxBytesSince = lastWifiRxBytes;
				long txBytesSince = lastWifiTxBytes;
				
				lastWifiRxBytes = currentWifiRxBytes;
				lastWifiTxBytes = currentWifiTxBytes;
				
				wifiRxBytes = lastWifiRxBytes - rxBytesSince;
				wifiTxBytes = lastWifiTxBytes - txBytesSince;
				
				double timeSince = (double)currentTimestamp - (double)lastWifiElapsed;
				lastWifiElapsed = currentTimestamp;
				
				if (timeSince <= 3000) {
					double rxBitsPerSecond = 8f * ((double) wifiRxBytes / timeSince)
							* 1000;
					double txBitsPerSecond = 8f * ((double) wifiTxBytes / timeSince)
							* 1000;

					wifiRxBps = Math.round(rxBitsPerSecond);
					wifiTxBps = Math.round(txBitsPerSecond);

					WifiInfo wifiInfo = wifiController.getWifiInfo();

					// Discard rates above the reported link speed
					if (wifiInfo.WifiLinkSpeedBps < wifiRxBps
							| wifiInfo.WifiLinkSpeedBps < wifiTxBps) {
						wifiRxBps = 0;
						wifiTxBps = 0;
					}
				}
			}
			
			// Bytes are recorded only together with a rate, so bytes counted across a gap longer
			// than 3 s never reach the accumulator.
			if (mobileRxBps > 0 || wifiRxBps > 0 || mobileTxBps > 0 || wifiTxBps > 0)
			{
				accumulator.record(TimeSyncManager.getCurrentTimeMillis(context), radioController.getRadioInfo(), wifiRxBps, wifiTxBps, mobileRxBps, mobileTxBps, mobileRxBytes, mobileTxBytes, wifiRxBytes, wifiTxBytes);
			}
			
			if (!stopRequested)
			{
				// Rescheduling from inside run keeps the one-second cadence. Setting stopRequested
				// ends the loop after the current poll.
				handler.postDelayed(this, 1000);
			}
		}
	};
	
	public TrafficMonitor(Context context) {
		this.context = context;

		String serializedAccumulator = InsightCore.getInsightSettings()
				.getTrafficAccumulatorBackup();
		
		// An empty string means there is no backup, which is what flush writes after each
		// completed quarter.
		if (serializedAccumulator.length() > 0) {
			accumulator = TrafficAccumulator
					.deserialize(serializedAccumulator);

			if (accumulator == null) {
				accumulator = new TrafficAccumulator();
			}
		} else {
			accumulator = new TrafficAccumulator();
		}
		
		radioController = new RadioController(context);
		wifiController = new WifiController(context);
		handler = new Handler();
	}
	
	public void start()
	{
		if (running)
			return;
		
		// TrafficStats returns -1 when the device lacks these counters. start then leaves the
		// monitor not running.
		if (TrafficStats.getMobileRxBytes() == -1 || TrafficStats.getMobileTxBytes() == -1)
		{
			// Mobile traffic stats not supported by device, abort
			return;
		}
		
		radioController.startListening();
		
		screenReceiver = new ScreenStateReceiver();

		IntentFilter screenIntentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
		
		this.context.registerReceiver(screenReceiver, screenIntentFilter);
		
		running = true;
		
		// If the screen is off at start, polling begins on the next SCREEN_ON broadcast.
		if (DeviceController.getScreenState(this.context) == ScreenStates.On)
		{
			stopRequested = false;
			handler.postDelayed(pollTask, 1000);
		}
	}
	
	public void stop()
	{
		if (!running)
			return;
		
		stopRequested = true;
		// Removes pending polls along with any other messages posted on this handler.
		handler.removeCallbacksAndMessages(null);
		radioController.stopListening();
		
		if (screenReceiver != null)
		{
			this.context.unregisterReceiver(screenReceiver);
		}
		
		running = false;
	}
	
	final class ScreenStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null || intent.getAction() == null) {
				return;
			}

			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				// Setting stopRequested also stops a poll that is already running from re-posting
				// itself.
				stopRequested = true;
				handler.removeCallbacksAndMessages(null);
			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				stopRequested = false;
				// Removes a pending poll before posting, so repeated SCREEN_ON broadcasts keep a
				// single poll loop.
				handler.removeCallbacks(pollTask);
				handler.postDelayed(pollTask, 1000);
			}

		}

	}
}
