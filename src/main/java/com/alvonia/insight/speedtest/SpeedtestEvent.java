package com.alvonia.insight.speedtest;

/**
 * Reported through SpeedtestListener.onTestStateChanged, together with an error reason and data.
 */
public enum SpeedtestEvent {
	CONNECT_CONTROL, REQUEST, CONNECT, REGISTER, INIT, RUN, PING, END, ERROR, ABORTED
}
