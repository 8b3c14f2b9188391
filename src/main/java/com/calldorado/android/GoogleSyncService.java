package com.calldorado.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.image.AppLog;
import app.image.ConfigManager;

import com.android.vending.billing.PlayBilling;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs the user's purchases from the store's billing service into ClientConfig: the owned items,
 * the active subscriptions, and premium when one of them is a known SKU of the app or the SDK.
 */
public class GoogleSyncService extends Service {
    private static final String TAG = GoogleSyncService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The store is asked for both in-app items and subscriptions.
        ClientConfig cfg = ConfigManager.getInstance(getApplicationContext()).getClientConfig();
        List<String> owned = PlayBilling.getPurchases(getPackageName(), PlayBilling.INAPP);
        List<String> subs = PlayBilling.getPurchases(getPackageName(), PlayBilling.SUBS);
        cfg.setOwnedItems(owned);
        cfg.setActiveSubs(subs);
        List<String> bought = new ArrayList<>(owned);
        bought.addAll(subs);
        boolean premium = false;
        for (String sku : bought) {
            // Premium needs one bought item that is a known SKU, either the app's or the SDK's.
            if (cfg.getSkuFromApp().contains(sku) || cfg.getSkuFromSdk().contains(sku)) {
                premium = true;
            }
        }
        // Written every time, so premium goes back to false once no known SKU is bought.
        cfg.setPremium(premium);
        AppLog.logDebug(TAG, "owned " + owned + ", subs " + subs + ", premium " + premium);
        // stopSelf(startId) stops only if no newer start came in meanwhile.
        stopSelf(startId);
        // Not restarted if killed; the next start runs the sync again.
        return START_NOT_STICKY;
    }
}
