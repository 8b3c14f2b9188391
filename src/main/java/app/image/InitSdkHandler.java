/*
 * Handles the SDK init broadcast and the power-connected broadcast as one link in a handler chain,
 * and passes any other action to the next handler. It reads the account id and app id from the
 * host app's manifest meta-data into the shared client config. It then prepares the XML attributes
 * and the sync service, and starts SDK loading when no config-server handshake is recorded. On
 * power connection, if data is pending, it also sends stats and pending settings.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.calldorado.CalldoradoEventsManager;
import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.GoogleSyncService;
import com.calldorado.android.XMLAttributes;

/**
 * Initializes the SDK when the init intent or the power connected intent arrives.
 */
public class InitSdkHandler extends BaseIntentHandler {

    private static final String TAG = InitSdkHandler.class.getSimpleName();

    /**
     * Stores the host app's own package name in the client config, and the priority handler
     * compares incoming intents against this value.
     */
    public InitSdkHandler(Context context) {
        super(context);
        config.getClientConfig().setPackageName(context.getPackageName());
    }

    @Override
    public void handle(Intent intent) {


        if (intent.getAction().equals("com.calldorado.android.intent.INITSDK")
                || intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
            AppLog.logDebug(TAG, " processing intent ...");
            this.intent = intent;

            try {
                PackageManager manager = context.getPackageManager();
                context.getPackageManager();
                Bundle bundle =
                        manager.getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA)
                                .metaData;
                String accountId = bundle.getString("com.calldorado.AccountId");
                String appId = bundle.getString("com.calldorado.AppId");
                bundle.getBoolean("showTopBar");

                // throw exception if accountId is not valid (null or empty)
                if (accountId == null || accountId.isEmpty()) {
                    // This exception is not a NameNotFoundException, so the catch below does not
                    // intercept it and it propagates to the caller of handle.
                    throw new IllegalStateException(
                            "Missing account id --- Ringvale init failed! Please refer to the "
                                    + "integration guide at portal.ringvale.example.");
                }

                config.getClientConfig().setAccountId(accountId);
                // A manifest app id only fills an empty slot: with a stored id "A" and a manifest
                // id "B", "A" stays.
                if (appId != null && config.getClientConfig().getAppId() == null) {
                    config.getClientConfig().setAppId(appId);
                }

                String password = "";
                XMLAttributes.getInstance(context).init(context, password);


                // start the sync service unless the setting is "0"
                if (!config.getClientConfig().getSuid().equals("0")) {
                    Intent service = new Intent(context, GoogleSyncService.class);
                    context.startService(service);


                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package entry is logged and rethrown as the same kind of error as a
                // missing account id, so handle stops here instead of continuing without
                // meta-data.
                AppLog.logError(TAG,
                        "Failed to load meta-data, NameNotFound: " + e.getMessage());
                throw new IllegalStateException("Missing account id --- Ringvale init failed! "
                        + "Meta data can´t be found in the manifest, please refer to the integration guide at portal.ringvale.example.");
            }


            boolean handshake = config.getClientConfig().getCfgSrvHandshake();

            // Without a recorded handshake, the loading state is reset to 0 before loading starts,
            // and the priority handler increments that counter for each accepted settings intent.
            if (!handshake) {
                config.getClientConfig().setLoadingState(0);

                startCallbackService();
                CalldoradoEventsManager.getInstance().startLoadingSDK();
                AppLog.logDebug(TAG, "handshake is false");
            } else {
                AppLog.logDebug(TAG, "handshake is true");
            }

            // This runs on every handled intent, so the logging flag is set to false unless the
            // intent carries EnableThirdPartyLogging set to true.
            AppLog.setLoggingEnabled(this.intent
                    .getBooleanExtra("EnableThirdPartyLogging", false));

            // when plugged in and ready, send stats and sync
            if (this.intent.getAction().equals(Intent.ACTION_POWER_CONNECTED) && needsSend) {
                // Sending happens only on the power-connected action, not on the plain init
                // action, and only while the inherited needsSend flag is set.
                CalldoradoStatsReceiver.sendStats(context);
                new SettingsSaver().sendPending(context);
            }
        } else {
            // Any other action is passed down the chain, and if no next handler is set, the intent
            // is dropped.
            if (next != null) {
                next.handle(intent);
            }
        }
    }
}
