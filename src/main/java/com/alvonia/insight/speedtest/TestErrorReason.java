package com.alvonia.insight.speedtest;

/**
 * Why a speed test failed; OK when it did not.
 */
public enum TestErrorReason {
	/**
	 * Only OK means success; each other constant names the way a test failed.
	 */
	OK, ConnectionFailed, Timeout, ServerError
}
