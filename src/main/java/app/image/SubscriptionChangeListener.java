/*
 * Adapts the platform's subscription-change callback to a one-method interface. Each change is
 * logged and then passed to the callback given at construction, which must be non-null because it
 * is invoked without a check.
 */
package app.image;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.SubscriptionManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
public class SubscriptionChangeListener extends SubscriptionManager.OnSubscriptionsChangedListener {
    private static final String TAG = SubscriptionChangeListener.class.getSimpleName();
    private SubscriptionCallback callback;

    public SubscriptionChangeListener(SubscriptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscriptionsChanged() {
        super.onSubscriptionsChanged();
        AppLog.logDebug(TAG, "onSubscriptionsChanged");
        callback.onChanged();
    }

    public interface SubscriptionCallback {
        void onChanged();
    }
}
