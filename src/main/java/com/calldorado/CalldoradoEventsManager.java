package com.calldorado;

import android.content.Context;

import app.image.AppLog;

/**
 * Process-wide record of the SDK's loading: started by the init handler, ended by the first
 * config reply or by a failed exchange.
 */
public class CalldoradoEventsManager {
    private static final String TAG = CalldoradoEventsManager.class.getSimpleName();
    private static CalldoradoEventsManager instance;
    private boolean loading;

    /**
     * Created lazily under the class lock, so every caller gets the same instance.
     */
    public static synchronized CalldoradoEventsManager getInstance() {
        if (instance == null) {
            instance = new CalldoradoEventsManager();
        }
        return instance;
    }

    public void startLoadingSDK() {
        // Calling this again while a load is running only logs again.
        loading = true;
        AppLog.logDebug(TAG, "SDK loading started");
    }

    public void finishedLoadingSDK(Context context) {
        // Clears the flag whether or not a load was running.
        loading = false;
        AppLog.logDebug(TAG, "SDK loaded for " + context.getPackageName());
    }

    public void onLoadingError(String error, Context context) {
        // Only a load in progress fails; a failed search exchange later on changes nothing here.
        if (loading) {
            loading = false;
            AppLog.logError(TAG, "SDK loading failed for " + context.getPackageName() + ": " + error);
        }
    }
}
