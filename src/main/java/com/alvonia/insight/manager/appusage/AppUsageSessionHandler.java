package com.alvonia.insight.manager.appusage;

import com.alvonia.insight.results.AppUsageSessionResult;

/**
 * Receives app usage session results; both callbacks do nothing by default.
 */
public class AppUsageSessionHandler {

    /**
     * Called once per finished session; override to consume it, since the default drops the
     * result.
     */
    public void onAppUsageSession(AppUsageSessionResult appUsageSession){

    }

    public void onAppUsageSessionUpdate(AppUsageSessionResult appUsageSession){

    }

}
