package com.calldorado.android.ad;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.image.AdInfoListener;
import app.image.AdQueue;
import app.image.AdQueueItem;
import app.image.AppLog;
import app.image.WaterfallListener;
import app.image.WaterfallLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ad buffer filled: each start command runs one waterfall over the zone's ad profiles
 * (WaterfallLoader, SequentialAdLoader) while the buffer holds fewer ready ads than its threshold,
 * and every result, fill or no fill, goes into the {@link AdQueue}.
 */
public class AdLoadingService extends Service implements WaterfallListener {
    private static final String TAG = AdLoadingService.class.getSimpleName();
    private final IBinder binder = new LocalBinder();
    private final AdQueue adQueue = new AdQueue();
    private final List<AdInfoListener> adInfoListeners = new ArrayList<>();
    /**
     * Main-thread handler, so the timer runs on the same thread as onStartCommand and the
     * counters.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int startCmdId;
    private int activeWaterfalls;
    private long debugAdTimeout;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            // Timer loads use screen type 2. The task posts itself again, so it repeats until
            // removed.
            load(AdQueueItem.ResultSource.TIMER, 2);
            handler.postDelayed(this, debugAdTimeout);
        }
    };

    public static void start(Context context, String reason) {
        Intent intent = new Intent(context, AdLoadingService.class);
        intent.putExtra("reason", reason);
        context.startService(intent);
    }

    /**
     * A call started or ended; callType 2 (incoming) or 3 (outgoing) picks the zone.
     */
    public static void sendCallState(Context context, int callType, String action) {
        Intent intent = new Intent(context, AdLoadingService.class);
        intent.putExtra("reason", action);
        intent.putExtra("callType", callType);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startCmdId = startId;
        // A null intent gives a null reason, which maps to RECOVERED, and screen type 2.
        String reason = intent != null ? intent.getStringExtra("reason") : null;
        AppLog.logDebug(TAG, "start " + startId + ", reason " + reason);
        load(sourceOf(reason), intent != null ? intent.getIntExtra("callType", 2) : 2);
        return START_NOT_STICKY;
    }

    private static AdQueueItem.ResultSource sourceOf(String reason) {
        if ("INIT_SDK_INTENT".equals(reason) || "NEW_CACHE_SIZE".equals(reason)) {
            return AdQueueItem.ResultSource.INIT_SDK;
        } else if ("UPGRADE_INTENT".equals(reason)) {
            return AdQueueItem.ResultSource.UPGRADE;
        } else if ("SEARCH_INTENT".equals(reason)) {
            return AdQueueItem.ResultSource.SEARCH;
        } else if ("START_CALL_INTENT".equals(reason) || "END_CALL_INTENT".equals(reason)) {
            return AdQueueItem.ResultSource.CALL;
        }
        // Null or unknown reasons count as RECOVERED.
        return AdQueueItem.ResultSource.RECOVERED;
    }

    private void load(AdQueueItem.ResultSource source, int screenType) {
        int ready = 0;
        for (AdQueueItem item : adQueue) {
            if (item.isFilled()) {
                ready++;
            }
        }
        // Loads still in flight count as if they were ready. E.g. with threshold 3, 1 ready and 2
        // loading, no new waterfall starts.
        if (ready + activeWaterfalls >= adQueue.getThreshold()) {
            AppLog.logDebug(TAG, "buffer full: " + ready + " ready, " + activeWaterfalls + " loading");
            return;
        }
        // Counted before the loader runs, since a network may answer at once.
        activeWaterfalls++;
        new WaterfallLoader(this, this, screenType, source);
    }

    @Override
    public void onWaterfallResult(AdQueueItem item) {
        // Every result closes one counted waterfall, whether it filled or not.
        activeWaterfalls--;
        AppLog.logDebug(TAG, "waterfall result " + item);
        // No-fill results are queued too.
        adQueue.addResult(this, item);
        for (AdInfoListener listener : adInfoListeners) {
            listener.onFinished();
        }
    }

    public AdQueue getAdQueue() {
        return adQueue;
    }

    /**
     * Reloads the buffer every given milliseconds (0 stops it); ads loaded so use that timeout.
     */
    public void setDebugAdTimeout(long debugAdTimeout) {
        this.debugAdTimeout = debugAdTimeout;
        // Removed before posting, so at most one timer runs.
        handler.removeCallbacks(timer);
        if (debugAdTimeout > 0) {
            handler.postDelayed(timer, debugAdTimeout);
        }
    }

    public int getStartCmdId() {
        return startCmdId;
    }

    public int getActiveWaterfalls() {
        return activeWaterfalls;
    }

    public int getBufferSize() {
        return adQueue.size();
    }

    public void registerAdInfoListener(AdInfoListener listener) {
        adInfoListeners.add(listener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Stops the timer so it does not keep loading after the service is gone.
        handler.removeCallbacks(timer);
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public AdLoadingService getService() {
            return AdLoadingService.this;
        }
    }
}
