package com.calldorado.analytics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.image.AppLog;
import app.image.ConfigManager;
import app.image.NetworkHelper;
import app.image.StatEventStore;

import com.calldorado.android.ClientConfig;
import com.calldorado.android.service.CalldoradoCommunicationService;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the stats backlog of {@link StatEventStore} to the current server host as the "stats"
 * command; the events the server took are deleted from the backlog, the rest wait for next time.
 */
public class CalldoradoStatsCommunicationService extends Service {
    private static final String TAG = CalldoradoStatsCommunicationService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (!NetworkHelper.isNetworkAvailable(this)) {
            AppLog.logDebug(TAG, "offline, stats stay in the backlog");
            // stopSelf(startId) stops the service only if no later start arrived, so a newer
            // request keeps it running.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload();
                stopSelf(startId);
            }
        }).start();
        // The service is not restarted if killed; unsent events stay in the backlog for the next
        // start.
        return START_NOT_STICKY;
    }

    private void upload() {
        // Only one upload runs at a time, so two starts cannot send the same events twice.
        synchronized (CalldoradoStatsCommunicationService.class) {
            StatEventStore store = StatEventStore.getInstance(getApplicationContext());
            // The ids are read once, so events added during the upload wait for the next one.
            long[] ids = store.getAllIds();
            if (ids == null) {
                return;
            }
            JSONArray events = new JSONArray();
            for (long id : ids) {
                events.put(store.getEvent(id));
            }
            ClientConfig cfg = ConfigManager.getInstance(getApplicationContext()).getClientConfig();
            List<String> hosts = cfg.getHosts();
            int index = cfg.getHostIndex();
            try {
                JSONObject body = new JSONObject().put("clid", cfg.getClid()).put("events", events);
                // An out-of-range host index falls back to the first host.
                CalldoradoCommunicationService.post(hosts.get(index >= 0 && index < hosts.size() ? index : 0), "stats", body.toString());
                // Reached only when post returned, so a failed upload deletes nothing.
                for (long id : ids) {
                    store.deleteEvent(id);
                }
                AppLog.logDebug(TAG, ids.length + " stats events sent");
            } catch (IOException | JSONException e) {
                AppLog.logError(TAG, "stats not sent: " + e);
            }
        }
    }
}
