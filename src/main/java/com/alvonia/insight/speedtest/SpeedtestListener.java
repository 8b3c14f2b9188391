package com.alvonia.insight.speedtest;

/**
 * Follows a speed test run by SpeedtestManager. Progress runs from 0 to 1.
 */
public interface SpeedtestListener {
	/** data: the elapsed or the expected run time in ms, as the event gives it. */
	void onTestStateChanged(SpeedtestEvent event, TestErrorReason errorReason, long data);

	/**
	 * Progress runs from 0 to 1, as for throughput; rttMs is passed on as the engine reports it.
	 */
	void onPingProgress(float progress, int rttMs);

	/** throughputRate in bit/s. */
	void onThroughputProgress(float progress, int throughputRate);
}
