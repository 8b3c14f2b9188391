/*
 * Reads the MCC, MNC or country ISO from the active SIM subscriptions on API 22 and later, and
 * returns null below that level or when nothing is found. getSimDetail also stores the
 * SubscriptionManager that startListening registers on, so on such a device getSimDetail must run
 * first. After that, each subscription change calls getSimDetail again.
 */
package app.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

public class SimInfoProvider {
    private static final String TAG = SimInfoProvider.class.getSimpleName();
    private SubscriptionManager subscriptionManager;
    private SubscriptionChangeListener subscriptionListener;
    private boolean listening = false;

    /**
     * Reads a value from the active SIM subscriptions.
     *
     * @param parameter 0 for the MCC, 1 for the MNC, 2 for the country ISO
     */
    public String getSimDetail(Context context, int parameter) {
        String toReturn = null;
        if (Build.VERSION.SDK_INT >= 22) {
            subscriptionManager = SubscriptionManager.from(context);
            // A null manager or a null subscription list ends the lookup with null before any
            // value is read.
            if (subscriptionManager == null || subscriptionManager.getActiveSubscriptionInfoList() == null) {
                return null;
            }
            try {
                for (SubscriptionInfo subscriptionInfo : subscriptionManager.getActiveSubscriptionInfoList()) {
                    switch (parameter) {
                        case 0:
                            // getMcc and getMnc return ints, so String.valueOf never yields null
                            // here.
                            toReturn = String.valueOf(subscriptionInfo.getMcc());
                            AppLog.logDebug(TAG, "MCC " + toReturn);
                            break;
                        case 1:
                            toReturn = String.valueOf(subscriptionInfo.getMnc());
                            AppLog.logDebug(TAG, "MNC " + toReturn);
                            break;
                        case 2:
                            toReturn = subscriptionInfo.getCountryIso();
                            AppLog.logDebug(TAG, "COUNTRY_ISO " + toReturn);
                            break;
                    }
                    // For the MCC only, a subscription whose carrier name is No service is skipped
                    // in favour of the next one. If every subscription reports that, toReturn
                    // still holds the MCC of the last one, and that value is returned.
                    if (parameter == 0 && toReturn != null) {
                        if (subscriptionInfo.getCarrierName() != null && subscriptionInfo.getCarrierName().toString().equalsIgnoreCase("No service")) {
                            AppLog.logInfo(TAG, "Trying next MCC");
                            continue;
                        }
                    }
                    if (toReturn != null) {
                        break;
                    }
                }
            } catch (NullPointerException e) {
                return null;
            }
        } else {
            AppLog.logDebug(TAG, "multipleSim not compatible");
        }
        AppLog.logDebug(TAG, "Returning: " + toReturn);
        return toReturn;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public void startListening(final Context context) {
        // The null check and the flag make repeat calls do nothing, so each instance registers at
        // most one listener.
        if (subscriptionListener == null && !listening) {
            subscriptionListener = new SubscriptionChangeListener(new SubscriptionChangeListener.SubscriptionCallback() {
                @Override
                public void onChanged() {
                    // The return value is discarded; the call reassigns subscriptionManager and
                    // logs the current MCC.
                    getSimDetail(context, 0);
                }
            });
            subscriptionManager.addOnSubscriptionsChangedListener(subscriptionListener);
            listening = true;
        }
    }

    public boolean isListening() {
        return listening;
    }
}
