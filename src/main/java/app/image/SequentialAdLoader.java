/*
 * Tries ad profiles one after another in list order until one fills, and publishes the outcome to
 * its own observers. loadNext builds an AdResultListener for the profile at index and uses the
 * index as its priority. An unfilled result, or a profile with no loader, moves on to the next
 * index, while a fill or the last profile's result ends the run. When the list is missing, empty
 * or used up, observers get null instead of an item.
 */
package app.image;

import android.content.Context;

import com.calldorado.android.ad.AdLoadingService;

import java.util.Observable;
import java.util.Observer;

public class SequentialAdLoader extends Observable implements Observer {
    private static final String TAG = SequentialAdLoader.class.getSimpleName();
    private Context context;
    private int index = 0;
    private AdQueueItem.ResultSource loadReason;
    /**
     * Set when the last profile starts loading, so that its result is forwarded even if it did not
     * fill.
     */
    private boolean reachedLast = false;
    private BannerPriorityParser profiles;

    public SequentialAdLoader(AdLoadingService adLoadingService, BannerPriorityParser profiles, AdQueueItem.ResultSource loadReason) {
        this.context = adLoadingService;
        this.profiles = profiles;
        this.loadReason = loadReason;
    }

    /**
     * With three profiles where the first has no loader and the second fills, index goes from 0 to
     * 1 and the filled item with priority 1 is published.
     */
    public void loadNext() {
        if (profiles == null || profiles.isEmpty() || index >= profiles.size()) {
            notifyLoadFinished(null);
            return;
        }
        AdProfileModel p = profiles.get(index);

        if (p != null) {
            AppLog.logDebug(TAG, "adProfileModel" + p.toString());
        }

        if (index == profiles.size() - 1) {
            reachedLast = true;
        }

        AdResultListener adResultListener = new AdResultListener(context, p, index, loadReason);
        if (adResultListener.isLoaderReady()) {
            adResultListener.addObserver(this);
            adResultListener.load();
        } else {
            // A profile without a loader advances even when it is the last; index then reaches the
            // list size and null is published.
            advance();
        }
    }

    public void notifyLoadFinished(AdQueueItem zl) {
        AppLog.logDebug(TAG, "loadFinished=" + zl);
        setChanged();
        notifyObservers(zl);
    }

    /**
     * Synchronized so that results arriving on different threads are handled one at a time.
     */
    @Override
    public synchronized void update(Observable observable, Object data) {
        AppLog.logDebug(TAG, "update result: " + data.toString());
        AdQueueItem zl = (AdQueueItem) data;

        // if the loader returned with filled=false then advance, else just stop here.
        // also, no need to advance beyond the last list member
        if (!zl.isFilled() && !reachedLast) {
            advance();
        } else {
            notifyLoadFinished(zl);
        }
    }

    private void advance() {
        index++;
        AppLog.logDebug(TAG, "listcounter " + index);
        loadNext();
    }
}
