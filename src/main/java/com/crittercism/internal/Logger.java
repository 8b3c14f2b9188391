package com.crittercism.internal;

import android.util.Log;

public final class Logger {
	private static final String TAG = "Crittercism";

	private Logger() {}

	public static void error(String message, Throwable t) {
		// All messages go to the Android log under the tag Crittercism.
		Log.e(TAG, message, t);
	}
}
