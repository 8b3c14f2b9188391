package app.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.service.CalldoradoCommunicationService;

/**
 * Sends a SEARCH broadcast (encrypted "phone" with its "iv", "isAb", "manualSearch") to the
 * server as a "search" command; the result comes back as COMM_END. Other actions go to next.
 */
public class SearchIntentHandler extends BaseIntentHandler {
    private static final String TAG = SearchIntentHandler.class.getSimpleName();

    public SearchIntentHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {
        // Intents in this chain must carry an action, because a null action throws
        // NullPointerException.
        if (intent.getAction().equals("com.calldorado.android.intent.SEARCH")) {
            AppLog.logDebug(TAG, " processing intent ...");
            this.intent = intent;
            boolean manualSearch = intent.getBooleanExtra("manualSearch", false);
            // CommReplyReceiver hands the result of a manual search to ManualSearchManager.
            config.getClientConfig().setManualSearch(manualSearch);
            Bundle request = buildRequestBundle("search");
            // The broadcast's extras are added after the command bundle, so an extra with the same
            // key replaces the command's value.
            request.putAll(intent.getExtras());
            Intent api = new Intent(context, CalldoradoCommunicationService.class);
            api.putExtras(request);
            context.startService(api);
            // ManualSearchManager is told only after the service start was requested.
            if (manualSearch) {
                ManualSearchManager.getInstance(context).notifySearchSent();
            }
        } else if (next != null) {
            next.handle(intent);
        }
    }
}
