/*
 * Wraps one loader built from a profile and turns its success or failure callbacks into an
 * AdQueueItem for its observers. The constructor creates the loader, registers itself as the
 * loader's callback and calls refresh. load must come afterwards and only when isLoaderReady is
 * true. Observers should be added before load so they see the result.
 */
package app.image;

import android.content.Context;

import java.util.Observable;

public class AdResultListener extends Observable implements AdBase.Callback {
    private static final String TAG = AdResultListener.class.getSimpleName();
    private final int priority;
    private AdQueueItem.ResultSource listener;
    private Context context;
    private AdProfileModel profile;
    private AdView2 loader;

    public AdResultListener(Context context,
                            AdProfileModel profile,
                            int priority,
                            AdQueueItem.ResultSource listener) {
        this.context = context;
        this.profile = profile;
        this.priority = priority;
        this.listener = listener;
        loader = AdLoaderFactory.createLoader(context, profile);

        if (isLoaderReady()) {
            loader.setListener(this);
            loader.refresh();
        } else {
            AppLog.logError(TAG, "adLoader==null - can't setup ad loading");
        }
    }

    /**
     * Throws NullPointerException when the factory returned no loader, which is why callers check
     * isLoaderReady first.
     */
    public void load() {
        loader.initialize(context);
    }

    public boolean isLoaderReady() {
        return loader != null;
    }

    /**
     * setChanged must come first or Observable skips the notification. A filled result keeps this
     * listener's priority. An unfilled one is ranked at 50 so that it sorts behind filled items,
     * and it carries the no-fill cause.
     */
    public void onLoadFinished(boolean result, String noFillCause) {
        setChanged();

        AppLog.logDebug(TAG, "loadFinished result: " + result);
        // results without a fill get priority 50
        AdQueueItem zl = new AdQueueItem(loader, result,
                System.currentTimeMillis(), (result ? priority : 50), profile, listener);

        if (!result) {
            zl.setNoFillCause(noFillCause);
        }

        notifyObservers(zl);
    }

    @Override
    public void onAdLoaded() {
        AppLog.logDebug(TAG, "onAdSuccess");
        onLoadFinished(true, null);
    }

    @Override
    public void onError(String noFillCause) {
        AppLog.logDebug(TAG, "onAdFailed");
        onLoadFinished(false, noFillCause);
    }
}
