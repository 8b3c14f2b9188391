package app.image;

import android.content.Context;

import com.calldorado.analytics.CalldoradoStatsReceiver;

/**
 * Base class holding the stats flags and callback shared by ads
 */
public abstract class AdBase {
    /**
     * Forwarded with every logged event.
     */
    protected boolean statsFlagA, statsFlagB, statsFlagC, statsFlagD;
    public Callback listener;

    public void logEvent(Context context, String event) {
        CalldoradoStatsReceiver.sendStatsEvent(context, event);
        CalldoradoStatsReceiver.sendAdFlags(context, statsFlagA, statsFlagB, statsFlagC, statsFlagD);
    }

    public void logEventWithValue(Context context, String event, String value) {
        CalldoradoStatsReceiver.sendAdStatsEvent(context, event, value);
    }

    /**
     * Stored and sent on each later logEvent call.
     */
    public void setStatsFlags(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        statsFlagA = firstFlag;
        statsFlagB = secondFlag;
        statsFlagC = thirdFlag;
        statsFlagD = fourthFlag;
    }

    /**
     * Sets the {@link AdResultListener} of this ad
     * @param listener listener to notify
     */
    public void setListener(AdResultListener listener) {
        // An AdResultListener is stored in the Callback field, so it must also implement Callback.
        this.listener = listener;
    }

    public interface Callback {
        void onAdLoaded();

        void onError(String cause);
    }
}
