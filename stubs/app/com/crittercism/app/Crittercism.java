/*
 * Stand-in for the crash reporter's agent (com.crittercism.app), which is not served by any registry.
 * initialize installs a CrashReportingHandler that logs the crash with the app's version and hands
 * it on to the handler that was there before. Nothing is sent anywhere.
 */
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

import com.crittercism.internal.AppVersionInfo;
import com.crittercism.internal.CrashReportingHandler;

public final class Crittercism {
    private Crittercism() {}

    public static synchronized void initialize(Context context, String appId) {
        final String version = new AppVersionInfo(context, new CrittercismConfig()).versionName;
        final String tag = "Crittercism";
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportingHandler(Thread.getDefaultUncaughtExceptionHandler()) {
                    @Override
                    public void handleException(Throwable e) {
                        Log.e(tag, "Crash in version " + version + " (app " + appId + ")", e);
                    }
                });
    }
}
