/*
 * Restarts the library's services whenever a broadcast reaches this receiver, but only once
 * InsightCore reports it is initialized; otherwise the broadcast is ignored.
 */
package com.alvonia.insight.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvonia.insight.InsightCore;

public class InsightReceiver extends BroadcastReceiver {

    private static final String className = InsightReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        //Start services if library is initialized
        if(InsightCore.isInitialized()){
            InsightCore.startServices();
        }

    }
}
